package app.ads.request

import app.ads.model.CachedNativeAd
import app.ads2.SplashAdLoader

/**
 * The end of a native ad request (kind 0, the only one built): the loader may start another, and
 * the caller gets the ad, or null when none loaded.
 */
class AdResultCallback(
    private val kind: Int,
    private val target: Any?,
    private val callback: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as SplashAdLoader).isLoading = false
        (callback as (CachedNativeAd?) -> Any?).invoke(value as CachedNativeAd?)
    }
}
