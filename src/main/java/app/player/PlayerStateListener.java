package app.player;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

/**
 * The full-screen player's swipe gestures: a horizontal swipe seeks (applied on finger up by
 * PlayerGestureTouchListener, 90 s across the screen width), a vertical swipe on the left half
 * sets the window brightness, on the right half the music volume. brightness and pendingSeek (the
 * volume when the swipe began) hold the starting values until the finger is lifted.
 */
public final class PlayerStateListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoPlayerActivity activity;

    public PlayerStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || VideoPlayerActivity.player == null) {
            return false;
        }
        VideoPlayerActivity activity = this.activity;
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e1.getY() - e2.getY();
        int height = Math.max(1, activity.getResources().getDisplayMetrics().heightPixels);
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            long duration = VideoPlayerActivity.player.getDuration();
            long target = VideoPlayerActivity.player.getCurrentPosition()
                    + (long) (deltaX / Math.max(1, activity.screenWidth) * 90000);
            if (target < 0) {
                target = 0;
            }
            if (duration > 0 && target > duration) {
                target = duration;
            }
            activity.seekPosition = target;
            activity.isSwiping = true;
            activity.bottomControlLayout.setVisibility(View.VISIBLE);
            return true;
        }
        if (e1.getX() < activity.screenWidth / 2.0f) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (activity.brightness < 0) {
                activity.brightness = params.screenBrightness;
                if (activity.brightness <= 0) {
                    activity.brightness = 0.5f;
                }
            }
            float value = Math.max(0.01f, Math.min(1.0f, activity.brightness + deltaY / height));
            params.screenBrightness = value;
            activity.getWindow().setAttributes(params);
            activity.brightnessBar.setVisibility(View.VISIBLE);
        } else {
            if (activity.pendingSeek < 0) {
                activity.pendingSeek = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            int volume = activity.pendingSeek + (int) (deltaY / height * activity.maxVolume);
            volume = Math.max(0, Math.min(activity.maxVolume, volume));
            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            activity.volumeBar.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
