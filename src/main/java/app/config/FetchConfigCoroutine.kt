package app.config

import app.ads2.CallbackAdapter
import app.remoteconfig.RemoteConfigCompleteListener
import app.splash.ConfigFetchCallback
import kotlinx.coroutines.CoroutineScope

// Coroutine block that fetches and activates the remote config and hands the result to a listener.
fun AppConfig.fetchConfig(onFetched: ConfigFetchCallback): suspend CoroutineScope.() -> Unit = {
    val config = remoteConfig
    val callback = CallbackAdapter(1, this@fetchConfig, onFetched)
    config.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(callback))
}
