/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
 * Only the members the app calls. No ad ever loads: every load reports failure (no fill), so the app's no-ad paths run.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The one answer of this stand-in: no ad to show. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
