/*
 * Suspending sink: emit delivers one value and may suspend the caller.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
