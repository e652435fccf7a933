/*
 * Builds a new BillingConnection from a and the handler in g, stores it in d, and starts it with a
 * BillingSetupFinishedListener in mode 1, so a successful setup queries subscription prices. A
 * null a or g throws IllegalArgumentException.
 */
package app.billing

import android.content.Context
import androidx.appcompat.widget.v1_2
import app.playbilling.BillingConnection

suspend fun v1_2.connectAndQueryBillingCoroutine() {

    val activity = a as Context? ?: throw IllegalArgumentException("Please provide a valid Context.")
    val purchasesListener =
        g as BillingResponseHandler? ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
    d = if (purchasesListener != null) BillingConnection(activity, purchasesListener) else BillingConnection(activity)

    val client = d as BillingConnection
    requireNotNull(client)

    client.startConnection(
        BillingSetupFinishedListener(

            this, 1
        )
    )

}
