/*
 * Selects one of ten bodies from the integer given at construction and runs it each time the
 * instance is invoked. Some bodies are plain callbacks that only cast their argument, and some
 * return a value: a provider result, a dispatcher or a class name. One configures remote config
 * fetch settings, and the rest register Koin definitions on a Module. Each registration is backed
 * by an AppDefinition or AdsDefinition picked by its own integer code. The argument arrives as
 * Any?, so every case except 1 casts it first, and a wrong type for the chosen case throws
 * ClassCastException.
 */
package app.config

import ads.RequestOptions
import android.content.SharedPreferences
import androidx.activity.OnBackPressedCallback
import app.ads.RemoteConfigSource
import app.ads.di.AdsDefinition
import ads.AdsProvider
import app.ads.state.AdState
import app.ads.store.AdStore
import ads2.AdViewModel
import app.ads2.SplashAdLoader
import app.analytics.AdPrefs
import app.billing.FlowStateStore
import app.core.CoreClient
import app.core.CoreService
import app.data.DataRepository
import app.data.DataSource
import app.data.DataViewModel
import app.di.AppDefinition
import app.edit.EditImageTask
import app.icon.IconAction
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import app.registry.LazyHolder
import app.remoteconfig.RemoteConfigManager
import binding.RequestBinding
import service.ServiceConfig
import app.vault.CacheViewModel
import appopen.AppOpenManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.ext.getFullName

// Shared body for several one-argument callbacks and Koin module declarations, chosen by caseIndex.
class ModuleSetupLambda(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The casts to Definition<T> are unchecked at runtime, so a definition that yields the wrong
     * type only fails when the resolved value is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 ignores the exception, but the cast still throws if p1 is something else.
                p1 as Exception
                return Unit
            }

            1 -> {
                // Case 1 never reads p1 and returns whatever the provider produces.
                return EditImageTask.provider.invoke()
            }

            2 -> {
                p1 as OnBackPressedCallback
                return Unit
            }

            3 -> {
                p1 as CoroutineContext.Element
                // Yields the element when it is a CoroutineDispatcher and null for any other
                // context element.
                return p1 as? CoroutineDispatcher
            }

            4 -> {
                p1 as Module
                // Each single is created once per Koin container and shared, while the factory
                // below builds a fresh DataViewModel on every request.
                p1.single<List<*>>(definition = AppDefinition(10) as Definition<List<*>>)
                p1.single<CoreService>(definition = AppDefinition(11) as Definition<CoreService>)
                p1.single<CoreClient>(definition = AppDefinition(12) as Definition<CoreClient>)
                p1.single<DataSource>(definition = AppDefinition(13) as Definition<DataSource>)
                p1.single<DataRepository>(definition = AppDefinition(14) as Definition<DataRepository>)
                p1.factory<DataViewModel>(definition = AppDefinition(15) as Definition<DataViewModel>)
                return Unit
            }

            5 -> {
                p1 as KClass<*>
                // Returns the qualified class name of the given KClass.
                return p1.getFullName()
            }

            6 -> {
                p1 as Module
                p1.single<SharedPreferences>(definition = AppDefinition(27) as Definition<SharedPreferences>)
                p1.single<PreferenceStore>(definition = AppDefinition(28) as Definition<PreferenceStore>)
                p1.single<AdPrefs>(definition = AppDefinition(29) as Definition<AdPrefs>)
                return Unit
            }

            7 -> {
                p1 as Module
                // This registers the Firebase instance that AppConfig reaches through remoteConfig
                // in fetchConfig.
                p1.single<FirebaseRemoteConfig>(definition = AppDefinition(23) as Definition<FirebaseRemoteConfig>)
                p1.single<IconAction>(definition = AppDefinition(24) as Definition<IconAction>)
                p1.single<RemoteConfigManager>(definition = AppDefinition(25) as Definition<RemoteConfigManager>)
                p1.single<AppConfig>(definition = AppDefinition(26) as Definition<AppConfig>)
                return Unit
            }

            8 -> {
                p1 as FirebaseRemoteConfigSettings.Builder
                // With a 10 second fetch timeout and a minimum interval of 0, every
                // fetchAndActivate call may go to the backend instead of reusing recently fetched
                // values.
                p1.setFetchTimeoutInSeconds(10)
                p1.setMinimumFetchIntervalInSeconds(0)
                return Unit
            }

            else -> {
                // This case handles every caseIndex outside 0 through 8, including negative
                // values.
                p1 as Module
                p1.single<AdsProvider>(definition = AdsDefinition(0) as Definition<AdsProvider>)
                p1.single<FlowStateStore>(definition = AdsDefinition(4) as Definition<FlowStateStore>)
                p1.single<AppOpenManager>(definition = AdsDefinition(5) as Definition<AppOpenManager>)
                p1.single<AdStore>(definition = AdsDefinition(6) as Definition<AdStore>)
                p1.single<AdState>(definition = AppDefinition(16) as Definition<AdState>)
                p1.single<RemoteConfigSource>(definition = AppDefinition(17) as Definition<RemoteConfigSource>)
                // SplashAdLoader, CacheViewModel, ServiceConfig and AdViewModel are factories, so
                // each injection gets a new instance, while the other types here are shared
                // singletons.
                p1.factory<SplashAdLoader>(definition = AppDefinition(18) as Definition<SplashAdLoader>)
                p1.factory<CacheViewModel>(definition = AppDefinition(19) as Definition<CacheViewModel>)
                p1.single<LazyHolder>(definition = AppDefinition(20) as Definition<LazyHolder>)
                p1.single<RequestOptions>(definition = AppDefinition(21) as Definition<RequestOptions>)
                p1.single<RequestBinding>(definition = AdsDefinition(1) as Definition<RequestBinding>)
                p1.factory<ServiceConfig>(definition = AdsDefinition(2) as Definition<ServiceConfig>)
                p1.factory<AdViewModel>(definition = AdsDefinition(3) as Definition<AdViewModel>)
                return Unit
            }
        }
    }
}
