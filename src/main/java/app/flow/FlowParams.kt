package app.flow

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

/** Builds the billing flow's parameters for the chosen product. */
class FlowParams {
    var primary: ArrayList<SkuDetails>? = null

    fun buildBillingParams(): BillingFlowParams =
        BillingFlowParams.newBuilder().setSkuDetails(primary!![0]).build()

    companion object {
        @JvmStatic
        fun newBuilder() = FlowParams()
    }
}
