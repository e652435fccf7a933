package app.analytics

import ads.AdsProvider
import ads2.AdViewModel
import app.billing.FlowStateStore
import app.vault.CacheViewModel
import appopen.AppOpenManager

/**
 * The initialiser behind each of ServiceLocator's lazy services: kind picks the service, resolved
 * from the started Koin container. The locator also builds lazies for kinds 0, 7, 8, 9 and 10,
 * whose values no caller reads, so their initialiser never runs.
 */
class ServiceInitializer(
    private val locator: ServiceLocator,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val koin = locator.getKoin()
        return when (kind) {
            1 -> koin.get<AppOpenManager>()
            2 -> koin.get<AdPrefs>()
            3 -> koin.get<FlowStateStore>()
            4 -> koin.get<AdViewModel>()
            5 -> koin.get<AdsProvider>()
            6 -> koin.get<CacheViewModel>()
            else -> null
        }
    }
}
