/*
 * Stand-in for the User Messaging Platform consent library (com.google.android.ump:user-messaging-platform), which the
 * registry does not serve. Only the members the app calls. No consent form is ever available and ads can never be
 * requested, so the app goes on without ads.
 */
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();

    boolean isConsentFormAvailable();

    int getConsentStatus();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
