package app.playbilling

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.photo.task.AdCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The app's billing client: the served Play Billing client, built with the app's purchases
 * listener, and the few calls the billing classes make on it. PhotoApp keeps one to restore
 * purchases at start.
 */
class BillingConnection(context: Context, updates: PurchasesUpdatedListener?) {
    constructor(context: Context) : this(context, null as PurchasesUpdatedListener?)
    constructor(context: Context, listener: PurchasesListener) :
        this(context, PurchasesUpdatedListener { result, purchases -> listener.onPurchasesUpdated(result, purchases) })

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases -> updates?.onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** This client acknowledges purchases (the library's feature check, always on since billing 2). */
    val ackSupported: Boolean = true

    /** Where the billing classes log the events of a request that did not reach the store. */
    val logger = Logger()

    private val executor = Executors.newSingleThreadExecutor()

    fun startConnection(listener: BillingClientStateListener) = client.startConnection(listener)

    fun isReady(): Boolean = client.isReady

    /** Queries the details of the SKUs in params (type and ids) and hands them to listener. */
    fun querySkuDetails(params: AdCallback, listener: SkuDetailsListener) {
        val query = SkuDetailsParams.newBuilder().setType(params.skuType!!).setSkusList(params.skuList!!).build()
        client.querySkuDetailsAsync(query) { result, details -> listener.onSkuDetailsResponse(result, details?.let { ArrayList(it) }) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        client.queryPurchasesAsync(params, listener)

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingOutcome =
        client.launchBillingFlow(activity, params)

    fun callbackHandler(): Handler = Handler(Looper.getMainLooper())

    fun connectionResult(): BillingOutcome = if (client.isReady) BillingOutcomes.TIMEOUT else BillingOutcomes.DISCONNECTED

    /** Runs task off the main thread; onTimeout runs on handler if it has not finished after timeoutMs. */
    fun executeAsync(task: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler): Future<*>? {
        val future = executor.submit(task)
        handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                onTimeout.run()
            }
        }, timeoutMs)
        return future
    }

    class Logger {
        fun logBillingEvent(event: Any?) {
            Log.w("BillingClient", event.toString())
        }
    }
}
