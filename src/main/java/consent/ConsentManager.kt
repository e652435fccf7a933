package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation

/**
 * Holds one consent request: the activity that asked, the consent information the platform
 * returned, and the callback that hears whether ads may be requested.
 */
class ConsentManager(@JvmField val activity: Activity) {
    @JvmField
    var consentInformation: ConsentInformation? = null

    @JvmField
    var callback: ConsentCallback? = null

    /** Whether ads may be requested; false until consent information has come. */
    fun consentResult(): Boolean = consentInformation?.canRequestAds() ?: false

    fun interface ConsentCallback {
        fun onConsentResult(canRequestAds: Boolean)
    }
}
