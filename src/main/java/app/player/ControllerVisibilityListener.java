/*
 * Keeps the activity's own overlay views and its isFullScreen flag in step with the player
 * controller's visibility. When the controller shows, the lock-time view and panel overlay appear,
 * and the gesture overlay appears unless the stored introStatus preference equals "1". When the
 * controller hides, those views and the bottom control layout are hidden.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final VideoPlayerActivity activity;

    public ControllerVisibilityListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onVisibilityChange(int n) {
        boolean z = VideoPlayerActivity.isVisible;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.getClass();
        // The state is read back from the static playerView, not taken from the callback's
        // argument.
        if (VideoPlayerActivity.playerView.isControllerVisible()) {
            videoPlayerActivity.isFullScreen = true;
            videoPlayerActivity.lockTimeview.setVisibility(View.VISIBLE);
            videoPlayerActivity.panelOverlay.setVisibility(View.VISIBLE);
            // PlayerActionListener case 2 writes introStatus as "1". Any other value, including
            // the default returned when the key is unset, leaves the gesture overlay visible.
            if (videoPlayerActivity.getSharedPreferences("MY_PREFS", 0).getString("introStatus", "No name defined").equals("1")) {
                VideoPlayerActivity.gestureOverlay.setVisibility(View.GONE);
            } else {
                VideoPlayerActivity.gestureOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            videoPlayerActivity.isFullScreen = false;
            videoPlayerActivity.bottomControlLayout.setVisibility(View.GONE);
            videoPlayerActivity.lockTimeview.setVisibility(View.GONE);
            videoPlayerActivity.panelOverlay.setVisibility(View.GONE);
            VideoPlayerActivity.gestureOverlay.setVisibility(View.GONE);
        }
    }
}
