/*
 * Picks a billing action on click from two activity flags, checked in order. isPurchasing starts a
 * new connection with ObjectHolder code 16 and isEnabled one with code 13. Otherwise the
 * connection gets a setup listener in mode 0, which leads to the lifetime purchase flow. Each
 * branch first stores the activity in the helper's b, which SingleSkuDetailsListener later casts
 * to Activity to launch billing, and then replaces d with a fresh BillingConnection.
 */
package app.billing

import android.content.Context
import android.view.View
import app.cache.ObjectHolder
import app.playbilling.BillingConnection
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity

class PurchaseClickListener(private val activity: BillingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isPurchasing) {
            val bh = activity.billingHelper
            bh.b = activity
            val context = bh.a as Context?
                ?: throw IllegalArgumentException("Please provide a valid Context.")
            val purchasesListener = bh.g as BillingResponseHandler?
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            val billingClient = if (purchasesListener != null) BillingConnection(context, purchasesListener) else BillingConnection(
                context
            )
            bh.d = billingClient
            billingClient.startConnection(ObjectHolder(bh, 16))
        } else if (activity.isEnabled) {
            val bh = activity.billingHelper
            bh.b = activity
            val context = bh.a as Context?
                ?: throw IllegalArgumentException("Please provide a valid Context.")
            val purchasesListener = bh.g as BillingResponseHandler?
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            val billingClient = if (purchasesListener != null) BillingConnection(context, purchasesListener) else BillingConnection(
                context
            )
            bh.d = billingClient
            billingClient.startConnection(ObjectHolder(bh, 13))
        } else {
            val bh = activity.billingHelper
            bh.b = activity
            val purchasesListener = bh.g as BillingResponseHandler?
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            // This branch builds the connection from the activity itself rather than from bh.a, so
            // it needs no Context in a, and it starts the connection only if isReady returns
            // false.
            val billingClient = if (purchasesListener != null) BillingConnection(activity, purchasesListener) else BillingConnection(
                activity
            )
            bh.d = billingClient
            if (!billingClient.isReady()) {
                val client = bh.d as BillingConnection
                val listener = BillingSetupFinishedListener(bh, 0)
                client.startConnection(listener)
            }
        }
    }
}
