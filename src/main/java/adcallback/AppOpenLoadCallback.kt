package adcallback

import app.context.ContextDependencies
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

// Keeps a loaded app-open ad on the manager and reports true; a failed load reports false.
class AppOpenLoadCallback(
    private val manager: ContextDependencies,
    private val onLoaded: (Boolean) -> Unit,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoadingAd = false
        onLoaded(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoadingAd = false
        onLoaded(false)
    }
}
