/*
 * Stand-in for the future of Retrofit's CompletableFutureCallAdapterFactory (CallCancelCompletableFuture), as the
 * app's merged holder class names it: cancelling the future cancels its call.
 */
package app.network;

import java.util.concurrent.CompletableFuture;

public final class EditImageTask extends CompletableFuture<Object> {
    private final NetworkCall call;

    public EditImageTask(NetworkCall call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
