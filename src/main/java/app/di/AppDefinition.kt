package app.di

import android.content.Context
import android.content.SharedPreferences
import ads.RequestOptions
import app.ads.RemoteConfigSource
import app.ads.state.AdState
import app.ads.store.AdStore
import app.ads2.SplashAdLoader
import app.analytics.AdPrefs
import app.analytics.ConnectivityChecker
import app.config.AppConfig
import app.config.ModuleSetupLambda
import app.core.CoreClient
import app.core.CoreService
import app.data.DataRepository
import app.data.DataSource
import app.data.DataViewModel
import app.icon.IconAction
import app.registry.LazyHolder
import app.remoteconfig.RemoteConfigManager
import app.vault.CacheViewModel
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The app's Koin definitions that ModuleSetupLambda declares (cases 4, 6, 7 and 9): kind picks what
 * is built, each from the container's other objects.
 */
class AppDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = with(scope) {
        when (kind) {
            // The start-up data: none is given.
            10 -> emptyList<Any?>()
            11 -> CoreService(get<List<*>>())
            12 -> CoreClient(get())
            13 -> DataSource(get())
            14 -> DataRepository(get())
            15 -> DataViewModel(get())
            16 -> AdState(lazy { get<AdStore>() })
            17 -> RemoteConfigSource(get(), get())
            18 -> SplashAdLoader(androidContext(), get(), get(), get<ConnectivityChecker>())
            19 -> CacheViewModel(get())
            20 -> LazyHolder()
            21 -> RequestOptions(androidContext())
            // Fetches time out after 10 s, with no minimum interval (ModuleSetupLambda case 8).
            23 -> FirebaseRemoteConfig.getInstance().also { config ->
                val settings = FirebaseRemoteConfigSettings.Builder()
                ModuleSetupLambda(8).invoke(settings)
                config.setConfigSettingsAsync(settings.build())
            }
            24 -> IconAction()
            25 -> RemoteConfigManager(get(), get())
            26 -> AppConfig(get())
            27 -> androidContext().getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
            28 -> PreferenceStore(androidContext())
            29 -> AdPrefs(androidContext(), get<SharedPreferences>())
            else -> throw IllegalArgumentException("No app definition of kind $kind")
        }
    }
}
