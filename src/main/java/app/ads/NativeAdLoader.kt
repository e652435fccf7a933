/*
 * Serves a native ad for a placement, from the shared ad cache when it can and otherwise by
 * requesting a new one. One callable class runs two modes chosen by mode. Any mode other than 0
 * looks up or loads the ad for the SplashAdLoader passed as owner. Mode 0 is the completion step
 * that the lookup creates: it stores a loaded ad in the repository cache and then forwards the ad,
 * or null on failure, to a CallbackAdapter. The constructor arguments are untyped and cast per
 * mode, so each mode needs the matching argument types or a ClassCastException follows.
 */
package app.ads

import app.ads.AdPlacement
import app.ads.model.CachedNativeAd
import app.ads2.CallbackAdapter
import app.ads2.SplashAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdLoader(
    val owner: Any?,
    val mode: Int,
    val source: Any?,
    val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Stores a freshly loaded ad under its key before handing it on.
                val ad = value as CachedNativeAd?
                if (ad != null) {
                    val repository = (source as RemoteConfigSource).repository
                    val key = payload as String
                    val cache = repository.cache.value
                    cache.ads[key] = ad
                }
                (owner as CallbackAdapter).invoke(ad)
            }

            else -> {
                val requester = owner as SplashAdLoader
                val placement = source as AdPlacement
                val onLoaded = payload as Function1<*, *>
                val adId = value as String
                // Set before the cache lookup, so the requester reads as loading even when a
                // cached ad answers at once.
                requester.isLoading = true
                val manager = requester.remoteConfig
                val key = placement.key
                val callback = CallbackAdapter(0, requester, onLoaded)
                val repository = manager.repository
                var ad: CachedNativeAd? = repository.cache.value.ads[key]
                // A cached ad already marked used counts as absent for this key.
                if (ad == null || ad.isUsed) {
                    ad = null
                }
                if (ad == null) {
                    // Reuse any unused cached ad; otherwise fall back to the one stored under this key.
                    val cachedAds = repository.cache.value.ads.values
                    ad = cachedAds.firstOrNull { !it.isUsed }
                    if (ad == null) {
                        ad = repository.cache.value.ads[key]
                    }
                }
                // A cache hit goes straight to callback and skips the mode-0 step, so the cache is
                // not written again.
                if (ad != null) {
                    callback.invoke(ad)
                } else {
                    // This mode-0 instance captures callback and the placement key, so a fetched
                    // ad is cached under the key rather than under adId.
                    val onResult = NativeAdLoader(callback, 0, manager, key)
                    val contextProvider = manager.contextProvider
                    val options = NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
                    // Once an ad has arrived, adLoaded stops a later failure callback from also
                    // sending null through onResult.
                    var adLoaded = false
                    val loader = AdLoader.Builder(contextProvider.context, adId)
                        .forNativeAd { nativeAd ->
                            adLoaded = true
                            onResult.invoke(CachedNativeAd(adId, nativeAd))
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                if (!adLoaded) {
                                    onResult.invoke(null)
                                }
                            }
                        })
                        .withNativeAdOptions(options)
                        .build()
                    // The load runs asynchronously, and its result arrives later through
                    // forNativeAd or onAdFailedToLoad.
                    loader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }
}
