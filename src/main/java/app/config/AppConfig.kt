package app.config

import app.remoteconfig.RemoteConfigManager

// The app's remote settings: after a successful fetch, the ad switches and ad unit ids are copied
// from the remote config into the preferences the ad code reads.
class AppConfig(val remoteConfig: RemoteConfigManager) {

    fun applyFetchedValues() {
        val config = remoteConfig.firebaseRemoteConfig
        val editor = remoteConfig.sharedPreferences.edit()
        for (key in BOOLEAN_KEYS) {
            editor.putBoolean(key, config.getBoolean(key))
        }
        for (key in STRING_KEYS) {
            editor.putString(key, config.getString(key))
        }
        editor.putLong("splash_banner_ad_type", config.getLong("splash_banner_ad_type"))
        editor.apply()
    }

    companion object {
        val BOOLEAN_KEYS = listOf(
            "splash_banner_native_ad_control",
            "splash_new_user_ad_control",
            "splash_returning_user_ad_control",
        )
        val STRING_KEYS = listOf(
            "splash_app_open_ad_unit",
            "splash_native_ad_unit",
            "splash_banner_ad_unit",
            "language_native_ad_unit",
            "on_boarding_full_screen_native_ad_unit",
            "home_screen_native_ad_unit",
            "vault_screen_native_ad_unit",
            "exit_screen_native_ad_unit",
        )
    }
}
