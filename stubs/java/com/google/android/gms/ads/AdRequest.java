/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
 * Only the members the app calls. No ad ever loads: every load reports failure (no fill), so the app's no-ad paths run.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
