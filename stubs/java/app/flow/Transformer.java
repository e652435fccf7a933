package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the kotlinx.coroutines.flow transform (internal to the library) that
 * TransformContinuation re-enters: transform takes the value and the caller's continuation.
 */
public interface Transformer {
    Object transform(Object value, Continuation continuation);
}
