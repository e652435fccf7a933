package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the datastore-core collector (internal to the library) that EmitContinuation
 * re-enters: emit takes the value and the caller's continuation, as a suspend function does.
 */
public interface DataCollector {
    Object emit(Object value, Continuation continuation);
}
