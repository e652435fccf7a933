/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
 * Only the members the app calls. No ad ever loads: every load reports failure (no fill), so the app's no-ad paths run.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
