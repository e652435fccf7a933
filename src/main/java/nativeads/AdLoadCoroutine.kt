package nativeads

import ads.AdManager
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.album.AlbumHost
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The language screen's native-ad load, launched as a coroutine body: it asks for one native ad
 * with the screen's ad id. A loaded ad is kept in AdManager.nativeAd (the onboarding shows it) and
 * the dialog manager goes on; a failed load tells it why. Either way the loading flag is cleared.
 */
class AdLoadCoroutine(
    private val activity: SelectLanguageActivity,
    private val adId: String,
    private val manager: AlbumHost,
    private val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val options = NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
        AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
                AdManager.nativeAd = nativeAd
                AdManager.isNativeLoading = false
                manager.onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    AdManager.isNativeLoading = false
                    manager.onAdFailed("onAdFailedToLoad -> " + error.message)
                }
            })
            .withNativeAdOptions(options)
            .build()
            .loadAd(AdRequest.Builder().build())
        return Unit
    }
}
