/*
 * Removes an observer from a Lifecycle when invoked with a Throwable. The removal is routed
 * through a coroutine dispatcher whenever that dispatcher says dispatching is needed.
 */
package androidx.lifecycle;

public final class k0_2 implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineDispatcher a;
    public final Lifecycle b;
    public final LifecycleObserver c;

    public k0_2(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, Lifecycle dispatcher, LifecycleObserver callback) {
        this.a = coroutineDispatcher;
        this.b = dispatcher;
        this.c = callback;
    }

    // Runs the callback through the coroutine dispatcher when it needs dispatching, otherwise directly.
    @Override
    public final Object invoke(Object argument) {
        Throwable cause = (Throwable) argument;
        kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        if(this.a.isDispatchNeeded(context)) {
            // A j0_2 in mode 1 performs removeObserver later, when the dispatcher runs it.
            this.a.dispatch(context, new j0_2(this.b, this.c, 1));
        }
        else {
            // When no dispatch is needed, the observer is removed right away on the calling
            // thread.
            this.b.removeObserver(this.c);
        }
        // Always returns Unit, whichever path was taken.
        return kotlin.Unit.INSTANCE;
    }
}
