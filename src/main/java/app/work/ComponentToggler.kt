package app.work

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/**
 * Turns one of the app's manifest components (a constraint proxy receiver) on or off, through
 * WorkManager's PackageManagerHelper.
 */
object ComponentToggler {
    @JvmStatic
    fun setEnabled(context: Context, component: Class<*>, enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, component, enabled)
    }
}
