package app.ads.store

import app.ads.model.CachedNativeAd
import java.util.concurrent.ConcurrentHashMap

/** The native ads loaded so far, by placement key, so a later screen can show one already loaded. */
class AdStore {
    val ads = ConcurrentHashMap<String, CachedNativeAd>()
}
