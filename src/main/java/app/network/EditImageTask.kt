package app.network

import java.util.concurrent.CompletableFuture

/**
 * The future a call adapter returns for a call: cancelling it with interruption cancels the call.
 */
class EditImageTask(@JvmField val call: NetworkCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
