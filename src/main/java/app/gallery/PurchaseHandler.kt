package app.gallery

import billing.BillingResponse
import billing.PurchaseUpdateListener
import com.android.billingclient.api.Purchase
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import org.json.JSONObject
import params.DeformScrollListener
import query.PurchaseQueryBuilder

class PurchaseHandler(
    private val app: PhotoApp,
    private val mode: Int
) : PurchaseUpdateListener {

    override fun onPurchasesUpdated(billingResult: BillingResponse, list: MutableList<Purchase>?) {
        val instance = PhotoApp.instance
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val repository = app.getRepository()
                repository.getSettings().setPremium(true)
            }
        }
    }

    fun handlePurchases(billingResult: BillingResponse, list: List<Purchase>) {
        when (mode) {
            1 -> {
                val instance = PhotoApp.instance
                if (list.isNullOrEmpty()) {
                    app.getRepository().getSettings().setPremium(false)
                } else {
                    for (purchase in list) {
                        val products: MutableList<String> = ArrayList()
                        val jsonOptions: JSONObject = purchase.c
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
                            app.getRepository().getSettings().setPremium(true)
                        }
                    }
                }
                // Not premium yet: also look for active subscriptions
                if (!app.getRepository().getSettings().isPremium()) {
                    val client = app.billingClient
                    val paramsBuilder = PurchaseQueryBuilder()
                    paramsBuilder.productType = "subs"
                    client.queryPurchases(DeformScrollListener(paramsBuilder), app.onThirdAction)
                }
            }

            else -> {
                val instance = PhotoApp.instance
                if (list.isNullOrEmpty()) {
                    app.getRepository().getSettings().setPremium(false)
                } else {
                    for (purchase in list) {
                        app.getRepository().getSettings().setPremium(true)
                    }
                }
            }
        }
    }
}
