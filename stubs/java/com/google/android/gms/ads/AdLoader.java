/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
 * Only the members the app calls. No ad ever loads: every load reports failure (no fill), so the app's no-ad paths run.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads no native ad: loadAd tells the listener that no ad was found. */
public class AdLoader {
    private final AdListener listener;

    AdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
