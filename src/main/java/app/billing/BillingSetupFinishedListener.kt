/*
 * Continues once a billing connection finishes setup, and only when setup reports responseCode 0,
 * by querying SKU details from the BillingConnection read from billing.d. Mode 0 asks for the one
 * inapp SKU named by life_sku_id and passes the answer to SingleSkuDetailsListener, which launches
 * the purchase flow. Any other mode asks for the yearly and monthly subs SKUs and passes them to a
 * BillingResponseHandler in mode 3, which saves their prices. Any other setup result does nothing.
 */
package app.billing

import android.content.Context
import androidx.appcompat.widget.v1_2
import app.photo.task.AdCallback
import app.playbilling.BillingConnection
import app.playbilling.BillingOutcome
import app.playbilling.BillingStateListener
import com.android.billingclient.api.SkuDetails
import com.bramerel.gallery.secret.album.video.status.maker.R

class BillingSetupFinishedListener (private val billing: v1_2, private val mode: Int) : BillingStateListener {
    override fun onBillingSetupFinished(billingResult: BillingOutcome) {
        // A null billing.a fails at the !! inside the try blocks below, where the exception is
        // only printed.
        val activity = billing.a as Context?
        when (mode) {
            0 -> {
                if (billingResult.responseCode == 0) {
                    // This one-slot array is filled by SingleSkuDetailsListener with the first
                    // returned SKU.
                    val skuDetailsArr = arrayOfNulls<SkuDetails>(1)
                    try {
                        val detailsList = arrayListOf<String>()
                        detailsList.add((activity)!!.getString(R.string.life_sku_id))
                        val skusList = ArrayList(detailsList)
                        val client = (billing.d) as BillingConnection
                        requireNotNull(client)
                        val params = AdCallback(15, false)
                        params.skuType = "inapp"
                        params.skuList = skusList

                        client.querySkuDetails(
                            params,
                            SingleSkuDetailsListener(
                                skuDetailsArr,
                                billing,
                                2
                            )
                        )


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                if (billingResult.responseCode == 0) {
                    try {
                        val detailsList = arrayListOf<String>()
                        // The SKU ids are added yearly first, monthly second.
                        detailsList.add((activity)!!.getString(R.string.yearly_sub_id))
                        detailsList.add((activity).getString(R.string.monthly_sub_id))

                        val skusList = ArrayList(detailsList)
                        val client = (billing.d) as BillingConnection
                        requireNotNull(client)
                        val params = AdCallback(15, false)
                        params.skuType = "subs"
                        params.skuList = skusList

                        client.querySkuDetails(
                            params,
                            BillingResponseHandler(
                                billing,
                                3
                            )
                        )


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
