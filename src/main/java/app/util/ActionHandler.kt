/*
 * Packs several unrelated one-argument callbacks into one class: mode picks the body, and target
 * supplies the object that body acts on. The modes cover element formatting for
 * ReadOnlyList.toString, routing a cached native ad or an AdResult into view-model state or into a
 * screen's ad and shimmer views, running a no-argument action on a Boolean or View event, showing
 * a permission toast, refreshing photos, and Koin setup. Both value and target are cast per mode,
 * so each caller must pair its mode with the expected types. Every mode except 0 returns Unit.
 */
package app.util

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.ads.model.CachedNativeAd
import app.adresult.AdResult
import ads2.AdViewModel
import app.vault.CacheViewModel
import app.di.appModules
import viewholders.DialogHolder as MainScreenBinding
import app.photo.task.TaskHolder as ShimmerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeLargeView
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind

class ActionHandler(val target: Any?, val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Formats one element of a list, guarding against the list containing itself.
            0 -> if (value === (target as ReadOnlyList)) "(this Collection)" else value.toString()

            // A non-null ad publishes its NativeAd through loading, while null signals failure by
            // posting Unit to error.
            1 -> {
                val ad = value as CachedNativeAd?
                val viewModel = target as CacheViewModel
                if (ad != null) {
                    viewModel.loading.value = ad.nativeAd
                } else {
                    viewModel.error.value = Unit
                }
                Unit
            }

            // The Boolean is only cast and its value is ignored, so the action runs for true and
            // false alike.
            2 -> {
                value as Boolean
                (target as Function0<*>).invoke()
                Unit
            }

            // The shimmer placeholder is hidden in both branches, and on failure the ad view is
            // hidden as well.
            3 -> {
                val ad = value as CachedNativeAd?
                val binding = target as MainScreenBinding
                if (ad != null) {
                    (binding.nativeAdView as AdNativeLargeView).setNativeAd(ad.nativeAd)
                    ((binding.shimmerBinding as ShimmerBinding).secondary as ShimmerFrameLayout).visibility = View.GONE
                } else {
                    (binding.nativeAdView as AdNativeLargeView).visibility = View.GONE
                    ((binding.shimmerBinding as ShimmerBinding).secondary as ShimmerFrameLayout).visibility = View.GONE
                }
                Unit
            }

            // The callback argument is only cast, and the toast uses the activity as its Context.
            4 -> {
                value as OnBackPressedCallback
                Toast.makeText(
                    target as PermissionScreenActivity,
                    "Permission is required to proceed.",
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }

            5 -> {
                // Reloads only on true, then sets shouldRefresh back to false.
                if (value as Boolean) {
                    val fragment = target as PhotosFragment
                    fragment.loadPhotos()
                    fragment.sharedViewModel.shouldRefresh.value = false
                }
                Unit
            }

            6 -> {
                val application = value as KoinApplication
                val app = target as PhotoApp
                // Koin gets the application as its Android context before appModules are loaded.
                application.androidContext(app)
                application.modules(appModules)
                Unit
            }

            7 -> {
                // The View is cast but not used, and the action runs on every call.
                value as View
                (target as Function0<*>).invoke()
                Unit
            }

            8 -> {
                // Same split as mode 1: an AdResult's adView goes to loadingLiveData, and null
                // posts Unit to adLiveData.
                val ad = value as AdResult?
                val viewModel = target as AdViewModel
                if (ad != null) {
                    viewModel.loadingLiveData.value = ad.adView
                } else {
                    viewModel.adLiveData.value = Unit
                }
                Unit
            }

            else -> {
                // Registers the Android context as a singleton; an Application is also bound as Context.
                val module = value as Module
                val context = target as Context
                if (context is Application) {
                    module.single<Application> { context } bind Context::class
                } else {
                    module.single<Context> { context }
                }
                Unit
            }
        }
    }
}
