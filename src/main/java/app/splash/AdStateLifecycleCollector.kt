/*
 * Collects ad-loading states while the starting activity is at least started and either shows an
 * ad or leaves the splash screen. For the returning-user state it reads a remote flag chosen by
 * owner.isReady and calls showSplashAd or showAppOpenAd on the view model. Loaded and Failed both
 * navigate to the next screen, while the new-user state and anything else only log.
 */
package app.splash

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import r4.AdLoadingState
import r4.Failed
import r4.Loaded
import r4.NewUser
import r4.ReturningUser

class AdStateLifecycleCollector(
    private val activity: StartingActivity,
    private val flow: Flow<Any>,
    private val owner: StartingActivity,
) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Because the flow carries Any, the when matches the singleton states by equality, and
            // unknown values fall through to the logging branch.
            flow.collectLatest { adState ->
                when (adState) {
                    NewUser -> {
                        Log.i("StartingActivityInfo", "Loading newUser: ${owner.isReady}")
                    }

                    ReturningUser -> {
                        val startShown =
                            owner.startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                "splash_new_user_ad_control",
                                false,
                            )
                        val returningShown =
                            owner.startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                "splash_returning_user_ad_control",
                                true,
                            )

                        // isReady decides which flag is read: splash_new_user_ad_control (default
                        // false) when ready, otherwise splash_returning_user_ad_control (default
                        // true). With no stored values, a ready activity gets the app-open ad and
                        // a not-ready one gets the splash ad.
                        with(owner) {
                            if (isReady) {
                                if (startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                        "splash_new_user_ad_control",
                                        false,
                                    )
                                ) {
                                    startingViewModel.showSplashAd(owner)
                                } else {
                                    startingViewModel.showAppOpenAd(owner)
                                }
                            } else {
                                if (startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                        "splash_returning_user_ad_control",
                                        true,
                                    )
                                ) {
                                    startingViewModel.showSplashAd(owner)
                                } else {
                                    startingViewModel.showAppOpenAd(owner)
                                }
                            }
                        }
                    }

                    // Both outcomes leave the splash screen, so a failed ad does not hold up
                    // navigation.
                    Loaded,
                    Failed,
                    -> owner.navigateToNextScreen()

                    else -> {
                        Log.i(
                            "StartingActivityInfo",
                            "adLoadingState: else: $adState"
                        )
                    }
                }
            }
        }
    }
}
