/*
 * Decides whether to load a native ad for a placement and hands the outcome to a callback. The ad
 * unit id is read from preferences by placement ordinal and trimmed; when the app is purchased, no
 * id is set, or no network is available, the callback gets null at once. Otherwise a
 * NativeAdLoader runs with the id, unless isLoading shows a load already in flight. isLoading is
 * cleared by CallbackAdapter kind 0 before it forwards a result.
 */
package app.ads2;

import android.content.Context;

import app.ads.NativeAdLoader;
import app.ads.RemoteConfigSource;
import app.analytics.AdPrefs;
import app.analytics.ConnectivityChecker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.ads.AdPlacement;
import app.util.hex.StringUtils;

public final class SplashAdLoader {

    public final RemoteConfigSource remoteConfig;
    public final AdPrefs adUnitPrefs;
    public final ConnectivityChecker connectivityChecker;
    /**
     * Volatile, so a value written from a callback is seen by the next requestSplashAd check.
     */
    public volatile boolean isLoading;

    public SplashAdLoader(Context context, RemoteConfigSource remoteConfig, AdPrefs adPrefsHelper, ConnectivityChecker connectivityChecker) {
        this.remoteConfig = remoteConfig;
        this.adUnitPrefs = adPrefsHelper;
        this.connectivityChecker = connectivityChecker;
    }

    public final void requestSplashAd(AdPlacement adUnit, Function1 callback) {
        NativeAdLoader loadAction = new NativeAdLoader(this, 1, adUnit, callback);

        boolean hasAdUnit;
        // Ordinals 0 to 5 each map to one stored id, and any other ordinal throws
        // NoWhenBranchMatchedException. An id made only of spaces trims to an empty string, so
        // hasAdUnit is false.
        switch (adUnit.ordinal()) {
            case 0:
                hasAdUnit = StringUtils.trim(String.valueOf(adUnitPrefs.prefs.getString("splash_native_ad_unit", ""))).toString().length() > 0;
                break;
            case 1:
                hasAdUnit = StringUtils.trim(adUnitPrefs.getLanguageNativeAdUnit()).toString().length() > 0;
                break;
            case 2:
                hasAdUnit = StringUtils.trim(adUnitPrefs.getOnBoardingNativeAdUnit()).toString().length() > 0;
                break;
            case 3:
                hasAdUnit = StringUtils.trim(adUnitPrefs.getHomeScreenNativeAdUnit()).toString().length() > 0;
                break;
            case 4:
                hasAdUnit = StringUtils.trim(adUnitPrefs.getVaultScreenNativeAdUnit()).toString().length() > 0;
                break;
            case 5:
                hasAdUnit = StringUtils.trim(adUnitPrefs.getExitScreenNativeAdUnit()).toString().length() > 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String adUnitId;
        // This is the same lookup as above, so adUnitId is empty exactly when hasAdUnit is false.
        switch (adUnit.ordinal()) {
            case 0:
                adUnitId = StringUtils.trim(String.valueOf(adUnitPrefs.prefs.getString("splash_native_ad_unit", ""))).toString();
                break;
            case 1:
                adUnitId = StringUtils.trim(adUnitPrefs.getLanguageNativeAdUnit()).toString();
                break;
            case 2:
                adUnitId = StringUtils.trim(adUnitPrefs.getOnBoardingNativeAdUnit()).toString();
                break;
            case 3:
                adUnitId = StringUtils.trim(adUnitPrefs.getHomeScreenNativeAdUnit()).toString();
                break;
            case 4:
                adUnitId = StringUtils.trim(adUnitPrefs.getVaultScreenNativeAdUnit()).toString();
                break;
            case 5:
                adUnitId = StringUtils.trim(adUnitPrefs.getExitScreenNativeAdUnit()).toString();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The checks run in this order, and each one ends the request by passing null to callback.
        if (adUnitPrefs.isAppPurchased()) {
            callback.invoke(null);
            return;
        }
        if (!hasAdUnit) {
            callback.invoke(null);
            return;
        }
        if (!connectivityChecker.isNetworkAvailable()) {
            callback.invoke(null);
            return;
        }
        if (adUnitId.length() == 0) {
            callback.invoke(null);
            return;
        }
        // A request already in flight is left to finish; no new one is started.
        if (!isLoading) {
            // While a load is in flight, this request's callback is never invoked.
            loadAction.invoke(adUnitId);
        }
    }
}
