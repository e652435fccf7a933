package app.remoteconfig

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// The remote config and the preferences its fetched values are copied into, where the ad code reads them.
class RemoteConfigManager(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val sharedPreferences: SharedPreferences,
)
