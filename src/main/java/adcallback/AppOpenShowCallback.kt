package adcallback

import app.context.ContextDependencies
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

// An app-open ad is shown once: dismissed or failed to show, it is dropped and the close reported.
class AppOpenShowCallback(
    private val onAdClosed: () -> Unit,
    private val manager: ContextDependencies,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.appOpenAd = null
        onAdClosed()
    }
}
