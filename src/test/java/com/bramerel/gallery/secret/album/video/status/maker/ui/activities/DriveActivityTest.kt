package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.widget.GridView
import android.widget.TextView
import app.analytics.ServiceLocator
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DriveActivityTest {
    /** The device's media store: two photos and one video. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val rows = if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) listOf("/sdcard/DCIM/clip.mp4")
                else if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) listOf("/sdcard/DCIM/one.jpg", "/sdcard/DCIM/two.jpg")
                else if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) listOf("/sdcard/Music/song.mp3")
                else emptyList()
            for (path in rows) {
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.MediaColumns.DATA -> path
                        MediaStore.MediaColumns.DISPLAY_NAME -> path.substringAfterLast('/')
                        MediaStore.Video.VideoColumns.DURATION -> 3_725_000L
                        MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, "_id" -> 1L
                        else -> "DCIM"
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        // The audio tab reads each file's length from the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("/sdcard/Music/song.mp3")),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "125000")
    }

    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    fun stopServices() = stopKoin()

    @Test
    fun photosAndAudioChosenOnTheirTabsGoToThePremiumScreenWhenUnpaid() {
        val activity = Robolectric.buildActivity(DriveActivity::class.java).setup().get()
        assertEquals(3, activity.pagerAdapter.count)

        // Nothing chosen: a toast, no screen.
        activity.submitButton.performClick()
        assertEquals("Please select files to upload", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        val grid = activity.findViewById<GridView>(R.id.imageGridView)!!
        // A tap chooses a photo, a second tap lets it go, a third chooses it again.
        repeat(3) { grid.getChildAt(1).performClick() }
        assertEquals(listOf("/sdcard/DCIM/two.jpg"), activity.selectedItems)
        // The audio tab adds to the same selection.
        activity.viewPager.currentItem = 2
        val songs = activity.findViewById<GridView>(R.id.gridView)!!
        assertEquals("song.mp3", songs.getChildAt(0).findViewById<TextView>(R.id.drive_item_label)!!.text.toString())
        songs.getChildAt(0).performClick()
        assertEquals(listOf("/sdcard/DCIM/two.jpg", "/sdcard/Music/song.mp3"), activity.selectedItems)

        activity.submitButton.performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumSubmitOfAVideoAsksForAGoogleAccountInsteadOfThePremiumScreen() {
        ServiceLocator().getAdConfig().setAppPurchased(true)
        val activity = Robolectric.buildActivity(DriveActivity::class.java, android.content.Intent().putExtra("position", 1)).setup().get()
        val grid = activity.findViewById<GridView>(R.id.videoGridView)!!
        assertEquals("01:02:05", grid.getChildAt(0).findViewById<TextView>(R.id.drive_item_label)!!.text.toString())
        grid.getChildAt(0).performLongClick()
        assertEquals(listOf("/sdcard/DCIM/clip.mp4"), activity.selectedItems)
        activity.submitButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(0, started.requestCode)
        assertNotEquals(BillingActivity::class.java.name, started.intent.component?.className)
    }
}
