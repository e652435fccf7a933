package app.ads.di

import android.content.Context
import ads.AdsProvider
import ads2.AdViewModel
import app.ads.store.AdStore
import app.analytics.ConnectivityChecker
import app.billing.FlowStateStore
import appopen.AppOpenManager
import binding.RequestBinding
import service.ServiceConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The ad module's Koin definitions (ModuleSetupLambda's last case): kind picks what is built. */
class AdsDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = with(scope) {
        when (kind) {
            0 -> AdsProvider(androidContext(), get())
            1 -> RequestBinding(get(), get())
            2 -> ServiceConfig(androidContext(), get(), get<ConnectivityChecker>(), get())
            3 -> AdViewModel(get())
            4 -> FlowStateStore(androidContext())
            5 -> AppOpenManager(androidApplication(), get())
            6 -> AdStore()
            else -> throw IllegalArgumentException("No ads definition of kind $kind")
        }
    }
}
