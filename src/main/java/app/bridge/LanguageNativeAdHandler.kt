/*
 * Switches the language screen's native-ad area by mode: 0 binds the given ad and hides the
 * shimmer placeholder, 1 hides both the ad view and the shimmer, and any other mode shows the
 * shimmer.
 */
package app.bridge

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity

class LanguageNativeAdHandler(@JvmField val activity: SelectLanguageActivity, @JvmField val mode: Int) :
    Function1<Any, Any> {
    override fun invoke(msg: Any): Any {
        when (mode) {
            0 -> {
                // Mode 0 expects a NativeAd; any other type throws ClassCastException.
                val nativeAd = msg as NativeAd
                activity.binding.adView.setNativeAd(nativeAd)
                activity.binding.nativeAdContainer.shimmerViewContainer.visibility = View.GONE
            }
            1 -> {
                activity.binding.adView.visibility = View.GONE
                activity.binding.nativeAdContainer.shimmerViewContainer.visibility = View.GONE
            }
            else -> {
                activity.binding.nativeAdContainer.shimmerViewContainer.visibility = View.VISIBLE
            }
        }
        return Unit
    }

}
