/*
 * Creates the billing connection with the app's onFirstAction listener and stores it on the app as
 * billingClient. It then starts that connection with an ObjectHolder callback, and throws
 * IllegalArgumentException when the listener is missing.
 */
package app.gallery

import app.cache.ObjectHolder
import app.playbilling.BillingConnection as BillingConnector
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp

class BrushViewChangeListener(
    private val app: PhotoApp
) {

    suspend fun run() {
        val context = app
        val listener = app.onFirstAction
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        context.billingClient = if (listener != null) BillingConnector(context, listener) else BillingConnector(context)
        val client = context.billingClient
        // The client is read back from the app so that the connection starts on the same instance
        // that PurchaseHandler later queries through app.billingClient.
        client.startConnection(ObjectHolder(context, 12))
    }
}
