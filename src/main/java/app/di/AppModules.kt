package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.ConnectivityChecker
import app.config.ModuleSetupLambda
import app.context.ContextDependencies
import app.splash.SplashAdViewModel
import o4.SubscriptionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The modules PhotoApp starts Koin with (ActionHandler 6): the data, preference, remote config and
 * ad modules that ModuleSetupLambda declares, and the splash's own objects, which its cases leave out
 * though the splash and the ad loaders resolve them.
 */
@Suppress("UNCHECKED_CAST")
val appModules: List<Module> = listOf(
    module(moduleDeclaration = ModuleSetupLambda(4) as Module.() -> Unit),
    module(moduleDeclaration = ModuleSetupLambda(6) as Module.() -> Unit),
    module(moduleDeclaration = ModuleSetupLambda(7) as Module.() -> Unit),
    module(moduleDeclaration = ModuleSetupLambda(9) as Module.() -> Unit),
    module {
        single { ConnectivityChecker(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) }
        single { ContextDependencies(androidContext(), get(), get()) }
        factory { SplashAdViewModel(get(), get(), get(), get()) }
        factory { SubscriptionViewModel() }
    },
)
