package com.bramerel.gallery.secret.album.video.status.maker.ads

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.analytics.AdPrefs
import app.analytics.ServiceLocator
import app.billing.BillingResponseHandler
import app.billing.FlowStateStore
import app.playbilling.BillingConnection
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val adPrefs: AdPrefs = ServiceLocator().getAdConfig()

    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun showsStoredPricesSubscribeWithoutBillingServiceLeavesPremiumOffBackSavesFlowState() {
        val store = FlowStateStore(context)
        store.prefs.edit().putString("MONTHLY", "€ 3.49").putString("YEARLY", "€ 19.99").apply()
        store.saveFlowState(FlowState.SECOND)
        val intent = Intent(context, BillingActivity::class.java).putExtra("isFromLanguageSelection", true)
        val controller = Robolectric.buildActivity(BillingActivity::class.java, intent).setup()
        val activity = controller.get()

        assertEquals("€ 3.49", activity.findViewById<TextView>(R.id.subscription_and_trial_monthly)!!.text.toString())
        assertEquals("€ 19.99", activity.findViewById<TextView>(R.id.subscription_and_trial_yearly)!!.text.toString())
        assertEquals("$18.99", activity.findViewById<TextView>(R.id.lifetime_price_text)!!.text.toString())
        assertTrue(activity.isEnabled)

        // Restore opens a link.
        activity.findViewById<View>(R.id.restore_sub_pro)!!.performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity.data)

        // Lifetime chosen: its label shows, the others' hide; then subscribe.
        activity.findViewById<View>(R.id.lifetime_container)!!.performClick()
        assertFalse(activity.isEnabled || activity.isPurchasing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sub_features)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.subscription_message)!!.visibility)
        activity.findViewById<View>(R.id.btn_subscribe)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val client = activity.billingHelper.d as BillingConnection
        assertFalse(client.isReady())
        assertFalse(adPrefs.isPremium())

        // Back from the language flow moves it on to its third state and closes the screen.
        activity.findViewById<View>(R.id.sub_pro_fr_back)!!.performClick()
        assertEquals(FlowState.THIRD, store.getFlowState())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun monthlySubscribeStaysUnpaidAndBackFromTheMainScreenKeepsTheStoredState() {
        val store = FlowStateStore(context)
        store.saveFlowState(FlowState.SECOND)
        val activity = Robolectric.buildActivity(BillingActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.monthly_container)!!.performClick()
        assertTrue(activity.isPurchasing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.subs_title)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.subscription_message)!!.visibility)
        activity.findViewById<View>(R.id.btn_subscribe)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse((activity.billingHelper.d as BillingConnection).isReady())
        assertFalse(adPrefs.isPremium())

        activity.findViewById<View>(R.id.sub_pro_fr_back)!!.performClick()
        assertEquals(FlowState.SECOND, store.getFlowState())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theStoresSubscriptionPricesAreSavedWithTheirCurrencyAndShownOnTheNextVisit() {
        val helper = androidx.appcompat.widget.v1_2(context, 2)
        fun sku(id: String, price: String) =
            SkuDetails(org.json.JSONObject().put("productId", id).put("type", "subs").put("price", price).toString())
        // The subscriptions query answers monthly then yearly.
        val prices = arrayListOf(sku("monthly", " €3.49 "), sku("yearly", "€19.99"))
        BillingResponseHandler(helper, 3).onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), prices)

        val activity = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        assertEquals("€ 3.49", activity.findViewById<TextView>(R.id.subscription_and_trial_monthly)!!.text.toString())
        assertEquals("€ 19.99", activity.findViewById<TextView>(R.id.subscription_and_trial_yearly)!!.text.toString())
    }
}
