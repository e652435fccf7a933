package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

/**
 * Passes touches to the gesture detector, then tidies up when the finger lifts.
 */
public final class PlayerGestureTouchListener implements View.OnTouchListener {
    public final VideoPlayerActivity activity;
    public final GestureDetector gestureDetector;

    public PlayerGestureTouchListener(VideoPlayerActivity videoPlayerActivity, GestureDetector gestureDetector) {
        this.activity = videoPlayerActivity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = VideoPlayerActivity.isVisible;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.getClass();
        // When the detector consumes the event, the cleanup below is skipped.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        // On finger up: hide the gesture overlays and apply any pending swipe seek.
        if ((motionEvent.getAction() & 255) != 1) {
            return false;
        }
        // -1 marks no pending seek and no brightness change. 8 is View.GONE.
        videoPlayerActivity.pendingSeek = -1;
        videoPlayerActivity.brightness = -1.0f;
        videoPlayerActivity.volumeBar.setVisibility(8);
        videoPlayerActivity.brightnessBar.setVisibility(8);
        videoPlayerActivity.bottomControlLayout.setVisibility(8);
        if (videoPlayerActivity.isSwiping) {
            // Seeks to the position the swipe chose (PlayerStateListener). isSwiping is then
            // cleared so the next lift does not seek again.
            VideoPlayerActivity.player.seekTo(videoPlayerActivity.seekPosition);
            videoPlayerActivity.isSwiping = false;
            // Returns false so the view's own touch handling still gets the lift.
            return false;
        }
        return false;
    }
}
