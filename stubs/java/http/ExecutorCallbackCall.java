/*
 * Stand-in for Retrofit's ExecutorCallbackCall (retrofit2.DefaultCallAdapterFactory): a call whose callbacks run
 * on the given executor. Only what the app calls: it wraps a call.
 */
package http;

import java.util.concurrent.Executor;

public final class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }
}
