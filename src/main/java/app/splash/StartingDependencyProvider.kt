/*
 * Wraps four actions behind one no-argument function, chosen by kind, for a target passed in as
 * Any?. Kinds 0 to 2 cast the target to StartingActivity: kind 0 navigates onward, and kinds 1 and
 * 2 resolve SplashAdViewModel and SubscriptionViewModel through Koin. Both lookups use the
 * activity's ViewModelStore, creation extras and Koin scope. Any other kind invokes the target as
 * a ShowAdCallback.
 */
package app.splash

import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import G0.ShowAdCallback
import o4.SubscriptionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * The opt-in is required because resolveViewModel is marked as an internal Koin API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class StartingDependencyProvider(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as StartingActivity).navigateToNextScreen()
                return Unit
            }

            1 -> {
                val activity = target as StartingActivity
                // Resolving through the activity's ViewModelStore returns the same instance on
                // repeated calls while that store lives.
                return resolveViewModel(
                    SplashAdViewModel::class,
                    activity.viewModelStore,
                    extras = activity.defaultViewModelCreationExtras,
                    scope = activity.getKoinScope(),
                )
            }

            2 -> {
                val activity = target as StartingActivity
                return resolveViewModel(
                    SubscriptionViewModel::class,
                    activity.viewModelStore,
                    extras = activity.defaultViewModelCreationExtras,
                    scope = activity.getKoinScope(),
                )
            }

            else -> {
                (target as ShowAdCallback).invoke()
                return Unit
            }
        }
    }
}
