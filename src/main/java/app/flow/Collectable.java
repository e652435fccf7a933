/*
 * Suspending source contract: collect pushes values into the given Emitter.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Collectable {
    Object collect(Emitter collector, Continuation continuation);
}
