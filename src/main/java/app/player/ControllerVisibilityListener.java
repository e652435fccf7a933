package app.player;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

/**
 * Keeps the overlays in step with the player controller.
 */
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
        // The argument n is ignored; the controller's current state decides.
        if (VideoPlayerActivity.playerView.isControllerVisible()) {
            videoPlayerActivity.isFullscreen = true;
            videoPlayerActivity.lockOverlay.setVisibility(View.VISIBLE);
            videoPlayerActivity.topOverlay.setVisibility(View.VISIBLE);
            // A missing key yields "No name defined", which is not "1". So the gesture layout
            // shows until the floating player has been opened once.
            if (videoPlayerActivity.getSharedPreferences("MY_PREFS", 0).getString("introStatus", "No name defined").equals("1")) {
                VideoPlayerActivity.gestureLayout.setVisibility(View.GONE);
            } else {
                VideoPlayerActivity.gestureLayout.setVisibility(View.VISIBLE);
            }
        } else {
            videoPlayerActivity.isFullscreen = false;
            // controlsOverlay is only hidden here, never shown.
            videoPlayerActivity.controlsOverlay.setVisibility(View.GONE);
            videoPlayerActivity.lockOverlay.setVisibility(View.GONE);
            videoPlayerActivity.topOverlay.setVisibility(View.GONE);
            VideoPlayerActivity.gestureLayout.setVisibility(View.GONE);
        }
    }
}
