package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the data store of androidx.datastore-core that the app.coroutines continuations
 * were compiled against (the library keeps it internal, and no served package offers it under a
 * reachable name). Only the suspending members those continuations re-enter are declared; each
 * takes the caller's continuation last, as a suspend function does.
 */
public abstract class StoreHost {

    public abstract Object readFile(Continuation continuation);

    public abstract Object writeFile(Object value, Continuation continuation);

    public abstract Object readAll(Continuation continuation);

    public abstract Object readChunk(Continuation continuation);

    public abstract Object readLine(Continuation continuation);

    public abstract Object writeAll(Object transform, Object context, Continuation continuation);

    public abstract Object runChain(Continuation continuation);

    public abstract Object resolve(Object argument, Continuation continuation);

    /** The static form ResolveContinuation re-enters: the host's resolve. */
    public static Object resolve(StoreHost host, Object argument, Continuation continuation) {
        return host.resolve(argument, continuation);
    }
}
