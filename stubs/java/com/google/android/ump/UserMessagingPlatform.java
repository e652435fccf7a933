/*
 * Stand-in for the User Messaging Platform consent library (com.google.android.ump:user-messaging-platform), which the
 * registry does not serve. Only the members the app calls. No consent form is ever available and ads can never be
 * requested, so the app goes on without ads.
 */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /** Consent was never asked and can't be: no form, and ads can't be requested. */
    private static final ConsentInformation NO_CONSENT = new ConsentInformation() {
        @Override
        public boolean canRequestAds() {
            return false;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public int getConsentStatus() {
            return ConsentStatus.UNKNOWN;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return NO_CONSENT;
    }

    /** No form can be loaded: the failure listener hears so on the main thread. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() ->
                onFailure.onConsentFormLoadFailure(new FormError(1, "No consent form available.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
