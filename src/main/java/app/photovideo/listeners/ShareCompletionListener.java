/*
 * When playback ends in VideoShareActivity, it marks the video completed and removes the
 * activity's pending updateRunnable from the handler. It then sets both time labels to the full
 * duration, so the current time reads the same as the total.
 */
package app.photovideo.listeners;

import android.media.MediaPlayer;

import util.AppCleaner;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoShareActivity;

public final class ShareCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoShareActivity activity;

    public ShareCompletionListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoShareActivity activity = this.activity;
        activity.isCompleted = true;
        activity.handler.removeCallbacks(activity.updateRunnable);
        activity.currentTimeText.setText(AppCleaner.formatDuration(mediaPlayer.getDuration()));
        activity.durationText.setText(AppCleaner.formatDuration(mediaPlayer.getDuration()));
    }
}
