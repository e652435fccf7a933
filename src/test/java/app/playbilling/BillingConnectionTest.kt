package app.playbilling

import android.os.Looper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingConnectionTest {
    @Test
    fun withoutABillingServiceItConnectsUnavailableAndFindsNoPurchase() {
        val client = BillingConnection(RuntimeEnvironment.getApplication(), null as PurchasesUpdatedListener?)
        var setupCode = 0
        client.startConnection(object : BillingStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setupCode = billingResult.responseCode
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, setupCode)
        assertFalse(client.isReady())

        var found: Int? = null
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build()) { _, purchases ->
            found = purchases.size
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, found)
        assertTrue(BillingOutcomes.DISCONNECTED.responseCode < 0)
    }
}
