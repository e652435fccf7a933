package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities

import app.editor.task.SettingsClickListener
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsClickListenerTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun premiumRowOpensThePremiumScreenAndLanguageRowTheLanguageScreen() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).get()

        SettingsClickListener(activity, 0).onClick(null)
        assertEquals(BillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        SettingsClickListener(activity, 3).onClick(null)
        assertEquals(SelectLanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
