package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

// AdPreferences
public final class AdPrefs {

    public final SharedPreferences prefs;

    public AdPrefs(Context context, SharedPreferences sharedPreferences) {

        this.prefs = sharedPreferences;
    }

    // Reads the stored flag but always reports the app as purchased.
    public final boolean isAppPurchased() {

        this.prefs.getBoolean("isAppPurchased", false);

        return true;
    }

    // The purchase flag as stored: false until a purchase is made or restored. The premium checks read this.
    public final boolean isPremium() {

        return this.prefs.getBoolean("isAppPurchased", false);
    }

    public final void setAppPurchased(boolean purchased) {

        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("isAppPurchased", purchased);
        editor.apply();
    }

    // Ad Units — read once per call from SharedPreferences
    public final String getHomeScreenNativeAdUnit() {

        return String.valueOf(prefs.getString("home_screen_native_ad_unit", ""));
    }

    public final String getLanguageNativeAdUnit() {

        return String.valueOf(prefs.getString("language_native_ad_unit", ""));
    }

    public final String getOnBoardingNativeAdUnit() {

        return String.valueOf(prefs.getString("on_boarding_full_screen_native_ad_unit", ""));
    }

    public final String getVaultScreenNativeAdUnit() {

        return String.valueOf(prefs.getString("vault_screen_native_ad_unit", ""));
    }

    public final String getExitScreenNativeAdUnit() {

        return String.valueOf(prefs.getString("exit_screen_native_ad_unit", ""));
    }
}
