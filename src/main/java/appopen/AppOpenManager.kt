package appopen

import adcallback.AppOpenShowCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.context.ContextDependencies

/**
 * Shows the app-open ad that the splash loaded into contextDependencies when the app comes back to
 * the foreground. The main screen enables it, registers it for the activity callbacks and adds
 * lifecycleObserver to the process lifecycle; the splash sets isFirstResume, so the launch's own
 * start shows nothing.
 */
class AppOpenManager(
    val application: Application,
    private val contextDependencies: ContextDependencies,
) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
    var isEnabled: Boolean = false
    var isFirstResume: Boolean = false

    // The process came to the foreground.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            showAdIfAvailable()
        }
    }

    fun showAdIfAvailable() {
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        val activity = currentActivity ?: return
        val ad = contextDependencies.appOpenAd ?: return
        if (!isEnabled || contextDependencies.dataSource.isAppPurchased()) {
            return
        }
        ad.fullScreenContentCallback = AppOpenShowCallback({}, contextDependencies)
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
