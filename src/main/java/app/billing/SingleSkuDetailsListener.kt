/*
 * Receives the result of the single inapp SKU query and launches the purchase flow for its first
 * entry, through the BillingConnection in billing.d and the Activity in billing.b. An empty list
 * shows a "No product found" toast with billing.a as the context. A null list does nothing, and
 * the responseCode is not checked.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.widget.v1_2
import app.flow.FlowParams
import app.playbilling.BillingConnection
import app.playbilling.BillingOutcome
import app.playbilling.SkuDetailsListener
import com.android.billingclient.api.SkuDetails
import java.util.ArrayList

class SingleSkuDetailsListener(
    private val skuDetailsArray: Array<SkuDetails?>,
    private val billing: v1_2,
    private val mode: Int
) : SkuDetailsListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingOutcome,
        skuDetailsList: ArrayList<*>?
    ) {
        if (skuDetailsList != null) {
            if ((skuDetailsList.size ?: 0) > 0) {
                // The first SKU is also left in the caller's one-slot array.
                skuDetailsArray[0] = skuDetailsList[0] as SkuDetails?
                val skuDetailsArr = skuDetailsArray
                val flowBuilder = FlowParams.newBuilder()
                val skuDetails = skuDetailsArr[0]!!
                val details = ArrayList<SkuDetails>()
                details.add(skuDetails)
                flowBuilder.primary = details
                val billingParams = flowBuilder.buildBillingParams()
                val client = billing.d as BillingConnection
                requireNotNull(client)
                client.launchBillingFlow((billing.b as Activity?)!!, billingParams)
            } else {
                Toast.makeText(billing.a as Context?, "No product found", Toast.LENGTH_LONG).show()
            }
        }
    }
}
