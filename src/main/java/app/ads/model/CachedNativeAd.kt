package app.ads.model

import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad kept under its placement's key, and whether a screen has used it. */
class CachedNativeAd(val adId: String, val nativeAd: NativeAd) {
    var isUsed = false
}
