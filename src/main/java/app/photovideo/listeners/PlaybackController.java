/*
 * Drives the frame-by-frame preview in VideoCreateActivity. run shows the next frame and, unless
 * stopped is set, schedules itself again on the activity's handler after frameDelay times 50 ms,
 * rounded. stopPlayback sets stopped, pauses the music and fades the play/pause view in.
 * resumePlayback clears stopped, restarts the music when the loading view is not shown,
 * reschedules the loop and fades the view out. resetPlayback stops everything and rewinds to frame
 * 0.
 */
package app.photovideo.listeners;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity;

public final class PlaybackController implements Runnable {

    public final VideoCreateActivity activity;
    /**
     * Read by run after each frame; once it is true, the loop ends after the current frame instead
     * of posting itself again.
     */
    public boolean stopped;

    public PlaybackController(VideoCreateActivity activity) {
        this.activity = activity;
    }

    public final void stopPlayback() {
        stopped = true;
        VideoCreateActivity activity = this.activity;
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setFillAfter(true);
        activity.playPauseView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new AnimationVisibilityListener(this, 1));
    }

    public final void resumePlayback() {
        stopped = false;
        VideoCreateActivity activity2 = this.activity;
        if (activity2.loadingView.getVisibility() != 0 && activity2.mediaPlayer != null && !activity2.mediaPlayer.isPlaying()) {
            activity2.mediaPlayer.start();
        }
        // Removing pending callbacks first keeps only one frame loop queued, even when resume is
        // called twice in a row.
        activity2.handler.removeCallbacks(activity2.playbackController);
        // With a frameDelay of 2.0, the first frame comes Math.round(100.0f) = 100 ms later.
        activity2.handler.postDelayed(activity2.playbackController, Math.round(activity2.frameDelay * 50.0f));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new AnimationVisibilityListener(this, 0));
        activity2.playPauseView.startAnimation(alphaAnimation);
    }

    public final void resetPlayback() {
        stopPlayback();
        // The frame and the seek bar go back to 0, and the music is stopped rather than paused.
        activity.currentFrame = 0;
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        activity.resetPreview();
        activity.seekBar.setProgress(activity.currentFrame);
    }

    @Override
    public final void run() {
        activity.showNextFrame();
        if (!stopped) {
            activity.handler.postDelayed(activity.playbackController, Math.round(activity.frameDelay * 50.0f));
        }
    }
}
