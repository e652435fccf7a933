/*
 * Runs the splash screen's ad flow. The init block fetches the remote config and sets
 * adConfigState to AdConfigLoaded or AdConfigError. loadAppOpenAd and showAppOpenAd work on the
 * app-open ad and the isLoadingAd flag held on contextDependencies, while showSplashAd hands off
 * to adsProvider. Each of the three sets adResult to a busy state first and to AdDone when it
 * ends. Call loadAppOpenAd before showAppOpenAd, because a show with no held ad ends at once.
 */
package app.splash

import adcallback.AppOpenLoadCallback
import adcallback.AppOpenShowCallback
import ads.AdsProvider
import adstate.AdDone
import adstate.AdIdle
import adstate.AdLoading
import adstate.AdShowing
import app.analytics.AdPrefs
import android.app.Activity
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.config.AppConfig
import app.context.ContextDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import loadstate.AdLoadIdle
import I4.AdConfigError
import I4.AdConfigLoaded
import I4.AdConfigLoading
import I4.AdConfigState
import androidx.lifecycle.viewModelScope
import app.config.fetchConfig
import kotlinx.coroutines.launch
import r4.ReturningUser
import app.ads.AdPlacement

/**
 * The loaded ad and the loading flag live on contextDependencies, which is the same object passed
 * to AppOpenLoadCallback and AppOpenShowCallback.
 */
class SplashAdViewModel(
    private val contextDependencies: ContextDependencies,
    private val adsProvider: AdsProvider,
    private val appConfig: AppConfig,
    private val adPrefs: AdPrefs
) : ViewModel() {

    val adLoadingState = MutableStateFlow<Any>(AdLoadIdle)
    val adLoadStateFlow: StateFlow<Any> = adLoadingState

    /**
     * Moves from AdIdle to AdLoading or AdShowing, then to AdDone; splashTimeoutTask also writes
     * AdDone here, so the timeout can end the wait while a load or show is still running.
     */
    val adResult = MutableStateFlow<Any>(AdIdle)
    val adResultFlow: StateFlow<Any> = adResult

    var job: Job? = null

    // The remote config as the splash reads it, and the interstitial loader the splash task uses.
    val remoteConfig get() = appConfig.remoteConfig
    val splashAdLoader get() = adsProvider

    // Loading until the remote config fetch reports; the splash starts its ads on Loaded.
    val adConfigState = MutableStateFlow<AdConfigState>(AdConfigLoading)

    init {
        // The result of fetchConfig is the coroutine block, and its callback turns the success
        // flag into Loaded, or into Error carrying the message.
        viewModelScope.launch(block = appConfig.fetchConfig(ConfigFetchCallback { success, message ->
            adConfigState.value = if (success) AdConfigLoaded else AdConfigError(message)
        }))
    }

    // The splash ad load has ended, loaded or not: the state collector shows it (or nothing).
    fun setAdShownResult() {
        adLoadingState.value = ReturningUser
    }

    fun loadAppOpenAd() {
        adResult.value = AdLoading
        // The Boolean is ignored, so a failed load and a successful one both end at AdDone and
        // cannot be told apart through adResult.
        val onLoaded: (Boolean) -> Unit = { adResult.value = AdDone }

        val manager = contextDependencies
        val prefs = manager.dataSource
        val preferences = prefs.prefs
        // A missing key gives the empty default, and trim makes an ID made only of spaces count as
        // absent.
        val appOpenId = preferences.getString("splash_app_open_ad_unit", "").toString().trim()
        val hasAppOpenId = preferences.getString("splash_app_open_ad_unit", "").toString().trim().isNotEmpty()
        val isPurchased = prefs.isAppPurchased()
        val isConnected = manager.store.isNetworkAvailable()

        // An already loaded ad is reported right away; a load in progress is left alone
        if (manager.appOpenAd != null) {
            onLoaded(true)
        } else if (!manager.isLoadingAd) {
            // The checks run in order: purchase, ad unit ID, network. A purchased user with an ID
            // and a network connection still gets AdDone without any request.
            if (isPurchased) {
                onLoaded(false)
            } else if (!hasAppOpenId) {
                onLoaded(false)
            } else if (!isConnected) {
                onLoaded(false)
            } else {
                val context = manager.context
                if (appOpenId.trim().isEmpty()) {
                    onLoaded(false)
                } else {
                    // The flag is set before the request, so a second call while this one is
                    // pending takes the branch that leaves the load alone.
                    manager.isLoadingAd = true
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(context, appOpenId.trim(), request, AppOpenLoadCallback(manager, onLoaded))
                }
            }
        }
    }

    fun showAppOpenAd(activity: Activity) {
        adResult.value = AdShowing
        val onAdClosed: () -> Unit = { adResult.value = AdDone }

        val manager = contextDependencies
        val isPurchased = manager.dataSource.isAppPurchased()
        val ad = manager.appOpenAd
        if (ad != null) {
            if (isPurchased) {
                if (ad != null) {
                    manager.appOpenAd = null
                }
                onAdClosed()
            } else if (!activity.isFinishing && !activity.isDestroyed) {
                // The callback is attached before show so that closing the ad reaches onAdClosed.
                manager.appOpenAd?.fullScreenContentCallback = AppOpenShowCallback(onAdClosed, manager)
                manager.appOpenAd?.show(activity)
            } else {
                onAdClosed()
            }
        } else {
            // With no held ad, AdDone is set at once.
            onAdClosed()
        }
    }

    fun showSplashAd(activity: Activity) {
        adResult.value = AdShowing

        // Uses only adsProvider and not contextDependencies; the completion lambda sets AdDone.
        adsProvider.showAd(activity, AdPlacement.SPLASH) { adResult.value = AdDone }
    }
}
