/*
 * Collects ad-configuration states while the starting activity is at least created and turns each
 * one into the next splash step. Loading only logs, and an error schedules navigation after 1.5
 * seconds. A loaded configuration starts the view model's timeout job once, shows the third
 * container, then picks a path from the stored flow state and a remote flag. On a first launch a
 * kind 0 SplashTask runs after 1.5 seconds. Otherwise either a native ad is loaded through the
 * settings store and its live data drives SplashAdCallback, or a banner AdView is loaded and its
 * live data drives AdViewCallback.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdView
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import app.ads.AdPlacement
import app.bridge.FunctionObserver
import I4.AdConfigError
import I4.AdConfigLoaded
import I4.AdConfigLoading
import I4.AdConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AdConfigLifecycleCollector(
    private val activity: StartingActivity,
    private val flow: Flow<AdConfigState>,
    private val owner: StartingActivity,
) {
    /**
     * Suspends until the activity is destroyed; repeatOnLifecycle restarts collection whenever the
     * lifecycle reaches CREATED again and cancels it when the lifecycle drops below.
     */
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels the block for an older state when a newer one arrives, but
            // callbacks already posted to a main-thread Handler still run.
            flow.collectLatest { adConfigState ->
                when (adConfigState) {
                    is AdConfigLoading -> {
                        Log.i("StartingActivityInfo", "adConfigurationState: Loading configuration")
                    }

                    is AdConfigLoaded -> {
                        System.currentTimeMillis()
                        with(owner) {
                            with(startingViewModel) {
                                // Start the timeout only when no timeout job is running yet.
                                val currentJob = job
                                // The isActive check lets a finished or cancelled job be replaced,
                                // so a later Loaded state after the timeout ended starts a new
                                // one.
                                if (currentJob == null || !currentJob.isActive) {
                                    val viewModel = this
                                    job =
                                        viewModelScope.launch {
                                            viewModel.splashTimeoutTask()
                                        }
                                }
                            }

                            binding.third.visibility = View.VISIBLE

                            // FlowState.FIRST skips both ad containers and only waits 1.5 seconds
                            // before SplashTask kind 0, which cancels this timeout job and starts
                            // ad loading.
                            when (preferences.getRepository().getFlowState()) {
                                FlowState.FIRST -> {
                                    val callback = SplashTask(owner, 0)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        callback()
                                    }, 1500)
                                }

                                else -> {
                                    // Defaults to false, so without a stored value the banner path
                                    // is taken.
                                    if (startingViewModel.remoteConfig.sharedPreferences.getBoolean(
                                            "splash_banner_native_ad_control",
                                            false,
                                        )
                                    ) {
                                        binding.sixth.visibility = View.VISIBLE
                                        val adCache = preferences.getSettingsStore()
                                        adCache.load(AdPlacement.SPLASH)
                                        // Each observer is bound to the activity's lifecycle, so
                                        // updates stop once it is destroyed; loading feeds
                                        // SplashAdCallback kind 1, error feeds kind 2, and cleared
                                        // feeds kind 0.
                                        adCache.loading.observe(
                                            owner,
                                            FunctionObserver(2, SplashAdCallback(owner, 1))
                                        )
                                        adCache.error.observe(
                                            owner,
                                            FunctionObserver(2, SplashAdCallback(owner, 2))
                                        )
                                        adCache.cleared.observe(
                                            owner,
                                            FunctionObserver(2, SplashAdCallback(owner, 0))
                                        )
                                    } else {
                                        binding.fifth.visibility = View.VISIBLE
                                        val callback = SplashTask(owner, 3)
                                        // The AdView takes the activity as its context;
                                        // loadingLiveData feeds AdViewCallback kind 0 and
                                        // adLiveData feeds kind 1, and both end by calling the
                                        // kind 3 SplashTask, which posts kind 0 after another 1.5
                                        // seconds.
                                        preferences.bannerAds.value.run {
                                            val adView = AdView(this@with)
                                            loadAd(adView)
                                            loadingLiveData.observe(this@with, FunctionObserver(2, AdViewCallback(owner, callback, 0)))
                                            adLiveData.observe(this@with, FunctionObserver(2, AdViewCallback(owner, callback, 1)))
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is AdConfigError -> {
                        // An error skips every ad and leaves the splash screen after a fixed 1.5
                        // second pause.
                        Handler(Looper.getMainLooper()).postDelayed({
                            owner.navigateToNextScreen()
                        }, 1500)
                    }
                }
            }
        }
    }
}
