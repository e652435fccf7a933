package callbacks

import android.app.Dialog
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity

/**
 * What runs once an interstitial has closed, chosen by kind. Kind 6 (the video maker's export):
 * the loading dialog goes away and the progress screen shows the saved video at the path given.
 */
class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val dialog: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Runnable, () -> Unit, app.permission.ResultCallback {

    override fun run() {
        invoke()
    }

    /** Told whether an interstitial is ready once its load has ended; what follows runs either way. */
    override fun handlePermissionResult(granted: Boolean) {
        invoke()
    }

    override fun invoke() {
        when (kind) {
            6 -> {
                val loading = dialog as Dialog
                if (loading.isShowing) {
                    loading.dismiss()
                }
                (target as ProgressVideoActivity).showResult(value as String)
            }
            else -> throw IllegalStateException("DeferredAction kind $kind")
        }
    }
}
