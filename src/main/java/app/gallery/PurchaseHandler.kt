/*
 * Turns Play Billing purchase results into the ad config's purchased flag through ServiceLocator.
 * onPurchasesUpdated sets the flag to true when the response code is 0 (OK) and the list holds at
 * least one purchase. handlePurchases sets the flag to false for an empty list. Otherwise, mode 1
 * sets it to true for any purchase whose product ids exclude premium_subs_id_1m, and still queries
 * subscriptions if the app is not premium, while every other mode marks any purchase as bought.
 */
package app.gallery

import app.analytics.ServiceLocator
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.Purchase
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import org.json.JSONObject

class PurchaseHandler(
    private val app: PhotoApp,
    private val mode: Int
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val instance = PhotoApp.instance
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val repository = ServiceLocator()
                repository.getAdConfig().setAppPurchased(true)
            }
        }
    }

    fun handlePurchases(billingResult: BillingResult, list: List<Purchase>) {
        when (mode) {
            1 -> {
                val instance = PhotoApp.instance
                if (list.isNullOrEmpty()) {
                    ServiceLocator().getAdConfig().setAppPurchased(false)
                } else {
                    for (purchase in list) {
                        val products: MutableList<String> = ArrayList()
                        // The purchase JSON can list product ids under productIds or a single one
                        // under productId, and both shapes are gathered into products. A purchase
                        // with neither key leaves products empty, so that purchase also sets the
                        // flag to true.
                        val jsonOptions: JSONObject = JSONObject(purchase.originalJson)
                        if (jsonOptions.has("productIds")) {
                            val optJSONArray = jsonOptions.optJSONArray("productIds")
                            if (optJSONArray != null) {
                                val length = optJSONArray.length()
                                for (i in 0 until length) {
                                    products.add(optJSONArray.optString(i))
                                }
                            }
                        } else if (jsonOptions.has("productId")) {
                            products.add(jsonOptions.optString("productId"))
                        }
                        if (!products.contains(app.getString(R.string.premium_subs_id_1m))) {
                            ServiceLocator().getAdConfig().setAppPurchased(true)
                        }
                    }
                }
                // Not premium yet: also look for active subscriptions
                if (!ServiceLocator().getAdConfig().isPremium()) {
                    // The subscription query is asynchronous and its results go to
                    // app.onThirdAction, so the premium flag can still change after
                    // handlePurchases returns.
                    val client = app.billingClient
                    val paramsBuilder = QueryPurchasesParams.newBuilder()
                    paramsBuilder.setProductType("subs")
                    client.queryPurchasesAsync(paramsBuilder.build(), app.onThirdAction)
                }
            }

            else -> {
                val instance = PhotoApp.instance
                // An empty list resets the flag to false even if an earlier call had set it to
                // true.
                if (list.isNullOrEmpty()) {
                    ServiceLocator().getAdConfig().setAppPurchased(false)
                } else {
                    for (purchase in list) {
                        ServiceLocator().getAdConfig().setAppPurchased(true)
                    }
                }
            }
        }
    }
}
