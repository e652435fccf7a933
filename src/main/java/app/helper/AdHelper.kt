package app.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Storage access below Android 13, where one READ_EXTERNAL_STORAGE grant covers photos, videos and
 * music: the splash and onboarding go straight to the main screen when it is held.
 */
object AdHelper {
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun shouldShowMain(activity: Activity): Boolean = hasStoragePermission(activity)

    // The folder chooser and the hide dialog touch the helper before they start; it holds no state
    // to set up.
    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun prepare() {
    }
}
