/*
 * Stand-in for the User Messaging Platform consent library (com.google.android.ump:user-messaging-platform), which the
 * registry does not serve. Only the members the app calls. No consent form is ever available and ads can never be
 * requested, so the app goes on without ads.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
