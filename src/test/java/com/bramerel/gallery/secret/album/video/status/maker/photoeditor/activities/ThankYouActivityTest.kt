package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities

import android.os.Looper
import android.view.View
import com.bramerel.gallery.secret.album.video.status.maker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThankYouActivityTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun showsThanksThenClosesAfterTwoSeconds() {
        val activity = Robolectric.buildActivity(ThankYouActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.title_text)!!.visibility)
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(activity.isFinishing)
    }
}
