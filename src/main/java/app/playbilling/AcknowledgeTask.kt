package app.playbilling

import app.billing.BillingResponseHandler
import app.params.AcknowledgeParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import java.util.concurrent.Callable

/** Acknowledges one purchase through the billing client; the handler gets the result. */
class AcknowledgeTask(
    private val client: BillingConnection,
    private val params: AcknowledgeParams,
    private val listener: BillingResponseHandler,
    private val kind: Int
) : Callable<Unit> {
    override fun call() {
        val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken as String).build()
        client.client.acknowledgePurchase(ack) { listener.handlePurchaseResult(it) }
    }
}
