package app.video.listeners;

import android.os.Handler;
import android.os.Looper;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity;

import processing.ProgressEvent;
import processing.ProgressListener;

/**
 * The trim session's statistics callback (BackgroundTask kind 3): the time cut so far, as a share
 * of the video's duration in milliseconds, moves the trim screen's progress bar on the main thread.
 */
public final class TrimProgressListener implements ProgressListener {
    public final VideoTrimActivity activity;
    public final int duration;

    public TrimProgressListener(VideoTrimActivity activity, int duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void onProgress(ProgressEvent event) {
        if (duration <= 0) {
            return;
        }
        int percent = (int) Math.min(100L, event.time * 100L / duration);
        new Handler(Looper.getMainLooper()).post(() -> activity.progressBar.setProgress(percent));
    }
}
