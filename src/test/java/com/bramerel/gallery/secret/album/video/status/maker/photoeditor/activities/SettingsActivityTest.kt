package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities

import android.content.Intent
import android.view.View
import app.analytics.ServiceLocator
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity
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

/** The settings rows (app.editor.task.SettingsClickListener). Their links, mail and share texts are hidden strings: only their shape is checked. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun eachRowStartsItsScreenOrIntentAndTheBackRowCloses() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = activity.binding
        val started = shadowOf(activity)
        assertEquals("V.6.8", rows.title_view.text.toString())
        assertEquals(View.VISIBLE, rows.image_card.visibility)

        rows.image_card.performClick()
        assertEquals(BillingActivity::class.java.name, started.nextStartedActivity.component!!.className)
        rows.middle_layout.performClick()
        assertEquals(SelectLanguageActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // Rate and the last row open a link.
        rows.overlay_layout.performClick()
        assertNotNull(started.nextStartedActivity.data)
        rows.right_layout.performClick()
        assertNotNull(started.nextStartedActivity.data)

        // Share: a chooser over a text carrying the app's name; feedback: a chooser over a mail bound to one app.
        rows.footer_layout.performClick()
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(text.extras!!.keySet().any { text.extras!!.getString(it) == activity.getString(R.string.app_name) })
        rows.left_layout.performClick()
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertNotNull(mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)

        assertFalse(activity.isFinishing)
        rows.container_layout.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPurchaseHidesThePremiumRow() {
        ServiceLocator().getAdConfig().setAppPurchased(true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.binding.image_card.visibility)
    }
}
