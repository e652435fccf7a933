package ads

import android.app.Activity
import android.content.Context
import app.ads.AdPlacement
import app.analytics.AdPrefs
import app.permission.ResultCallback
import G0.ShowAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The full-screen ad shown between screens (the splash, after the permission screen, inside the
 * tools). One ad is loaded ahead and shown at the next show call. Purchased users, an empty ad unit
 * and a failed load leave no ad; every show then reports at once, so the caller goes on.
 */
class AdsProvider(private val context: Context, private val adPrefs: AdPrefs) {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    fun isAdReady(): Boolean = interstitialAd != null

    /**
     * Loads an ad unless one is held or a load is running; onLoaded runs when this request has
     * ended, loaded or not.
     */
    fun load(placement: AdPlacement, onLoaded: (() -> Unit)?) {
        val adUnitId = adPrefs.prefs.getString("interstitial_ad_unit", "").toString().trim()
        if (interstitialAd != null || isLoading || adPrefs.isAppPurchased() || adUnitId.isEmpty()) {
            onLoaded?.invoke()
            return
        }
        isLoading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isLoading = false
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
                onLoaded?.invoke()
            }
        })
    }

    /** Loads for the placement, then tells the callback whether an ad is ready to show. */
    fun showAd(placement: AdPlacement, callback: ResultCallback) {
        load(placement) { callback.handlePermissionResult(isAdReady()) }
    }

    /**
     * Shows the held ad over the activity; the callback runs when it closes, or at once when there
     * is no ad or the activity can no longer host one.
     */
    fun showAd(activity: Activity, placement: AdPlacement, callback: ShowAdCallback) {
        val ad = interstitialAd
        if (ad == null || activity.isFinishing || activity.isDestroyed) {
            callback.invoke()
            return
        }
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback.invoke()
                load(placement, null)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                callback.invoke()
            }
        })
        ad.show(activity)
    }

    fun show(activity: Activity, placement: AdPlacement, listener: AdDismissListener) {
        showAd(activity, placement) { listener.onDismiss() }
    }
}
