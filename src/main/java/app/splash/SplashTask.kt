/*
 * Runs one splash step chosen by kind and serves as a plain function for the collectors and ad
 * callbacks. Kind 0 cancels the view model's timeout job and starts either the splash ad or the
 * app-open ad, depending on isReady and a remote flag. Kind 1 reports whether the stored flow
 * state is FIRST, and kind 2 returns the analytics instance. Any other kind delays kind 0 by 1.5
 * seconds.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import r4.NewUser
import app.ads.AdPlacement

// 0 = start loading the splash ad, 1 = is this the first launch, 2 = analytics instance,
// otherwise = schedule the splash ad loading.
class SplashTask(
    private val activity: StartingActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Cancelling the timeout first stops splashTimeoutTask from acting while the ad
                // loads; a null job is skipped.
                activity.startingViewModel.job?.cancel()
                with(activity) {
                    // Uses the same flag choice as the returning-user branch of
                    // AdStateLifecycleCollector: ready reads splash_new_user_ad_control (default
                    // false), and not ready reads splash_returning_user_ad_control (default true).
                    if (isReady) {
                        val adShown =
                            startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                "splash_new_user_ad_control",
                                false,
                            )
                        if (adShown) {
                            val viewModel = startingViewModel
                            // The state is set before loading starts, and setAdShownResult is
                            // handed to load as its completion lambda.
                            viewModel.adLoadingState.value = NewUser
                            viewModel.splashAdLoader.load(AdPlacement.SPLASH) {
                                viewModel.setAdShownResult()
                            }
                        } else {
                            startingViewModel.loadAppOpenAd()
                        }
                    } else {
                        val adShown =
                            startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                "splash_returning_user_ad_control",
                                true,
                            )
                        if (adShown) {
                            val viewModel = startingViewModel
                            viewModel.adLoadingState.value = NewUser
                            viewModel.splashAdLoader.load(AdPlacement.SPLASH) {
                                viewModel.setAdShownResult()
                            }
                        } else {
                            startingViewModel.loadAppOpenAd()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // Returns a Boolean typed as Any?, so callers must cast it.
                return activity.preferences.getRepository().getFlowState() == FlowState.FIRST
            }

            2 -> {
                return FirebaseAnalytics.getInstance(activity)
            }

            else -> {
                // Builds a fresh kind 0 task, because this instance's kind is fixed at
                // construction.
                val task = SplashTask(activity, 0)
                Handler(Looper.getMainLooper()).postDelayed({
                    task()
                }, 1500)
                return Unit
            }
        }
    }
}
