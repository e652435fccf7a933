package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Hears whether the consent form loaded. A loaded form is shown, and the manager's callback hears
 * the consent result once it is dismissed; a form that failed to load reports the result at once.
 */
class FormLoadListener(private val manager: ConsentManager) :
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        form.show(manager.activity) { _: FormError? ->
            manager.callback?.onConsentResult(manager.consentResult())
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        manager.callback?.onConsentResult(manager.consentResult())
    }
}
