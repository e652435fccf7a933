/*
 * Stand-in for the User Messaging Platform consent library (com.google.android.ump:user-messaging-platform), which the
 * registry does not serve. Only the members the app calls. No consent form is ever available and ads can never be
 * requested, so the app goes on without ads.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
