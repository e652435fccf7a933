/*
 * Handles native-ad updates for the splash screen: kind 0 shows the second shimmer, kind 1 puts
 * the ad into the sixth view, and any other kind hides that view. Kind 1 and the other kinds both
 * hide the shimmer and post a kind 0 SplashTask after 1.5 seconds. The flow therefore moves on
 * whether or not the ad arrived.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity

// Reacts to the splash native ad: 0 = loading started, 1 = ad loaded, otherwise = load failed.
class SplashAdCallback(
    private val activity: StartingActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                activity.binding.second.shimmer.visibility = View.VISIBLE
                return Unit
            }

            1 -> {
                // This is a non-null cast, so a null value throws here; this kind must only
                // receive a loaded ad.
                val ad = value as NativeAd
                activity.binding.sixth.setNativeAd(ad)
                activity.binding.second.shimmer.visibility = View.GONE

                val task = SplashTask(activity, 0)
                Handler(Looper.getMainLooper()).postDelayed({
                    task()
                }, 1500)
                return Unit
            }

            else -> {
                activity.binding.sixth.visibility = View.GONE
                activity.binding.second.shimmer.visibility = View.GONE

                // Each call posts its own delayed task, so every update that reaches this branch
                // schedules another kind 0 SplashTask.
                val task = SplashTask(activity, 0)
                Handler(Looper.getMainLooper()).postDelayed({
                    task()
                }, 1500)
                return Unit
            }
        }
    }
}
