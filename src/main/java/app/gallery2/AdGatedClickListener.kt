/*
 * Handles a tap on one item of a media grid: outside selection mode it opens the full-screen
 * image, possibly after an interstitial ad, and in selection mode it toggles that item's
 * selection. The ad decision reads an interval and a last-ad timestamp from the same shared
 * preferences file. It skips ads for premium users and shows one only when the provider has an ad
 * ready and the interval has passed or no ad was ever recorded. On the ad path the image is not
 * opened here; this listener and the loading dialog are handed to AdCloseCallback instead.
 */
package app.gallery2

import app.analytics.ServiceLocator

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.MediaAdapter
import app.passcode.LoadingAdDialog
import app.storage.AdCloseCallback
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import app.ads.AdPlacement
import java.util.ArrayList

class AdGatedClickListener(
    val mediaAdapter: MediaAdapter,
    val mediaPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Selection Mode Off
        if (!MainActivity.isSelectionMode) {
            val serviceLocator = mediaAdapter.inflater as ServiceLocator
            val prefs = (mediaAdapter.context as FragmentActivity).getSharedPreferences(
                "GOGO_GALLERY_PREF", Context.MODE_PRIVATE
            )
            // The interval is counted in seconds and defaults to 60 when the key has never been
            // written.
            val adInterval = prefs.getLong("admob_interstitial_time_counter", 60L) // in seconds
            val prefs2= (mediaAdapter.context as FragmentActivity).getSharedPreferences(
                "GOGO_GALLERY_PREF", Context.MODE_PRIVATE
            )
            val lastAdShown = prefs2.getLong("LAST_AD_TIMESTAMP_KEY", 0L)
            val now = System.currentTimeMillis()

            if (serviceLocator.getAdConfig().isPremium()) {
                // 1. Agar ad-free hai to ad dikhane ki zarurat hi nahi
                MediaAdapter.openFullScreenImage(mediaAdapter, mediaPosition)
            } else {
                val adsProvider = serviceLocator.getAdsProvider()
                // Integer division truncates, so 59,900 ms counts as 59 s and a 60 s interval
                // still blocks the ad.
                val timeSinceLastAd = (now - lastAdShown) / 1000 // Seconds me
                // A stored timestamp of 0 means no ad has been recorded, so the first tap is
                // eligible whatever the interval; the ad must also be ready, or the image opens
                // directly.
                val shouldShowAd = adsProvider.isAdReady() && (timeSinceLastAd >= adInterval || lastAdShown == 0L)

                if (shouldShowAd) {
                    // Show dialog/progress & ad
                    val loadingDialog = LoadingAdDialog((mediaAdapter.context as FragmentActivity))
                    loadingDialog.show()

                    serviceLocator.getAdsProvider().showAd(
                        (mediaAdapter.context as FragmentActivity),
                        AdPlacement.Internal,
                        AdCloseCallback(this, loadingDialog)
                    )
                } else {
                    // Directly open
                    MediaAdapter.openFullScreenImage(mediaAdapter, mediaPosition)
                }
            }
        } else if (mediaAdapter.context is MainActivity) {
            // Assumes the adapter data is an ArrayList of PhotoDetails; the flipped item is
            // written back and its row redrawn before MainActivity is told about the change.
            val photo = (mediaAdapter.data as ArrayList<PhotoDetails>)[mediaPosition]
            photo.isSelected = !photo.isSelected
            (mediaAdapter.data as ArrayList<PhotoDetails>)[mediaPosition] = photo
            mediaAdapter.notifyItemChanged(mediaPosition)
            (mediaAdapter.context as MainActivity).togglePhotoSelection((mediaAdapter.data as ArrayList<PhotoDetails>)[mediaPosition])
        }
    }
}
