/*
 * Handles banner updates for the splash screen by placing a loaded AdView in the fifth container
 * or hiding that container. Either way it then hides the first shimmer and runs the given
 * SplashTask.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity

// Reacts to the splash banner: 0 = banner loaded, otherwise = load failed.
class AdViewCallback(
    private val activity: StartingActivity,
    private val callback: SplashTask,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null value skips the view swap but still hides the shimmer and runs the
                // callback.
                val adView = value as AdView?
                activity.binding.fifth.let { frameLayout ->
                    if (adView != null) {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)
                    }
                }
                activity.binding.first.shimmer.visibility = View.GONE
                callback()
                return Unit
            }

            else -> {
                // On failure only the container is hidden; the callback still runs, so the splash
                // flow continues.
                activity.binding.fifth.visibility = View.GONE
                activity.binding.first.shimmer.visibility = View.GONE
                callback()
                return Unit
            }
        }
    }
}
