package app.gallery

import android.content.Context
import android.os.Looper
import app.analytics.AdPrefs
import app.analytics.ServiceLocator
import app.playbilling.BillingConnection
import app.playbilling.BillingStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseRestoreTest {
    private val app = RuntimeEnvironment.getApplication() as PhotoApp
    private val adPrefs: AdPrefs = ServiceLocator().getAdConfig()

    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun withoutABillingServiceTheRestoreFindsNoPurchaseAndPremiumStaysOff() {
        app.billingClient = BillingConnection(app, app.onFirstAction)
        var setupCode = 0
        app.billingClient.startConnection(object : BillingStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setupCode = billingResult.responseCode
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, setupCode)

        // The in-app answer, then the subscriptions query it makes, both find nothing.
        val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        app.billingClient.queryPurchasesAsync(params, app.purchasesListener)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adPrefs.isPremium())
    }
}
