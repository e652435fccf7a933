/*
 * Splash screen that starts loading the initial data, collects the ad config, ad load state and ad
 * result flows, and leaves for the next screen once the ad result is AdDone. Its dependencies are
 * built lazily from numbered factory calls and the Koin container. The three ad flows come from
 * one SplashAdViewModel and are each collected in a separate lifecycleScope coroutine, which stops
 * when the activity is destroyed. navigateToNextScreen logs an analytics event, picks the
 * destination from the stored flow state and media permissions, then finishes the splash.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.starting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.analytics.ServiceLocator
import app.bridge.ComponentFactory
import com.bramerel.gallery.secret.album.video.status.maker.databinding.ActivityStartingBinding
import app.data.DataViewModel
import app.helper.AdHelper
import app.splash.SplashAdViewModel
import app.splash.SplashTask
import app.splash.StartingDependencyProvider
import app.splash.AdStateLifecycleCollector
import app.splash.AdConfigLifecycleCollector
import app.splash.startingLifecycleCollector
import adstate.AdDone
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.get
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import kotlinx.coroutines.launch

class StartingActivity : BaseActivity() {
    /**
     * NONE skips the lazy's locking, so this must only be read on the main thread, where onCreate
     * and lifecycleScope coroutines run.
     */
    val startingViewModel: SplashAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        StartingDependencyProvider(this, 1)() as SplashAdViewModel
    }
    lateinit var binding: ActivityStartingBinding
    private val dataViewModel: DataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        get<DataViewModel>()
    }

    val isReady by lazy {
        SplashTask(this, 1)() as Boolean
    }
    private val analytics by lazy {
        SplashTask(this, 2)() as FirebaseAnalytics
    }

    val preferences: ServiceLocator by lazy {
        ComponentFactory(9)() as ServiceLocator
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityStartingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The empty callback consumes back presses, so back does nothing while the splash waits
        // for its ad result.
        onBackPressedDispatcher.addCallback(this) {
        }

        // Forces the lazy initialisation of the ready flag.
        isReady

        // This runs only on a fresh start. After recreation, for example on rotation,
        // savedInstanceState is non-null and the load is not repeated.
        if (savedInstanceState == null) {
            dataViewModel.loadInitialData()
        }
        preferences.getAppInitializer().isFirstResume = true


        Glide.with(this)
            .load(R.drawable.gallery_banner).into(binding.fourth)
        // Collecting with an empty body keeps the data flow active for as long as the lifecycle
        // scope lives; the values are not used here.
        lifecycleScope.launch {
            dataViewModel.dataFlow.collect { }
        }


        lifecycleScope.launch {
            AdConfigLifecycleCollector(this@StartingActivity, this@StartingActivity.startingViewModel.adConfigState, this@StartingActivity)()
        }

        lifecycleScope.launch {
            AdStateLifecycleCollector(this@StartingActivity, this@StartingActivity.startingViewModel.adLoadStateFlow, this@StartingActivity)()
        }


        lifecycleScope.launch {
            startingLifecycleCollector(this@StartingActivity, this@StartingActivity.startingViewModel.adResultFlow)
        }
    }

    // The ad result: only AdDone navigates; idle, loading and showing keep the splash waiting.
    fun onSplashAdState(state: Any) {
        if (state == AdDone) {
            navigateToNextScreen()
        }
    }

    fun navigateToNextScreen() {
        val bundle = Bundle()
        bundle.putString(
            "item_name",
            "user_sent_to_main_activity_after_splash"
        )
        analytics.logEvent(
            "user_sent_to_main_activity_after_splash",
            bundle
        )
        // Flow state THIRD goes to the main screen when media access is granted and to the
        // permission screen otherwise; any other state goes to language selection. Example: on API
        // 33 with READ_MEDIA_IMAGES and READ_MEDIA_VIDEO granted but READ_MEDIA_AUDIO denied, the
        // && chain is false and PermissionScreenActivity is chosen.
        val nectivity = when (preferences.getRepository().getFlowState(
        )) {
            FlowState.THIRD -> when {
                // Below API 33 (TIRAMISU), storage access is judged by
                // AdHelper.hasStoragePermission instead of the per-media permissions.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> if (AdHelper.hasStoragePermission(this)) MainActivity::class.java
                else PermissionScreenActivity::class.java
                else -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    true
                } else {
                    checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
                }.let {
                    if (it) {
                        MainActivity::class.java
                    } else {
                        PermissionScreenActivity::class.java
                    }
                }
            }

            else -> SelectLanguageActivity::class.java
        }
        // The extra is set to true for every destination, not only after language selection.
        val intent = Intent(this, nectivity).apply {
            putExtra("isFromLanguageSelection", true)
        }
        startActivity(intent)
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
