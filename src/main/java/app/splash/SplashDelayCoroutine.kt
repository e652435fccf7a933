/*
 * Waits three seconds, then sends the starting activity to its next screen; cancelling the calling
 * coroutine during the delay skips the navigation.
 */
package app.splash

import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import kotlinx.coroutines.delay

class SplashDelayCoroutine(
    private val activity: StartingActivity,
) {
    suspend operator fun invoke() {
        delay(3000L)
        activity.navigateToNextScreen()
    }
}
