package bannerads

import app.adresult.AdResult
import app.ads.model.BannerAdSize
import app.ads2.CallbackAdapter
import app.util.ActionHandler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import service.ServiceConfig

/**
 * Loads a banner into [adView] for the unit id it is invoked with. While the load runs the
 * service is marked running; the loaded banner, or null on failure, then goes to [onResult]
 * through CallbackAdapter, which clears the flag first.
 */
class LoadBannerAction(
    private val config: ServiceConfig,
    private val adView: AdView,
    val size: BannerAdSize,
    private val onResult: ActionHandler,
) : (String) -> Unit {
    override fun invoke(adUnitId: String) {
        config.running = true
        val done = CallbackAdapter(5, config, onResult)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                done.invoke(AdResult(adView))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                done.invoke(null)
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }
}
