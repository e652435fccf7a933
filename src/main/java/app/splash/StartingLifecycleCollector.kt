/*
 * Passes every state emitted by flow to activity.onSplashAdState while the receiver's lifecycle is
 * at least CREATED, and starts collecting again whenever the lifecycle comes back to that state.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun StartingActivity.startingLifecycleCollector(
    activity: StartingActivity,
    flow: Flow<Any>
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collectLatest { state -> activity.onSplashAdState(state) }
    }
}
