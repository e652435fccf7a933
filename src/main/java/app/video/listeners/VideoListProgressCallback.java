/*
 * Reports a task's outcome on the video list screen. Errors become short toasts, progress becomes
 * a whole-number percentage on the bar and label, and completion passes the result file and its
 * parent folder to the activity.
 */
package app.video.listeners;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.util.Log;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoListActivity;

import tasks.TaskCallback;

import java.io.File;
import java.io.IOException;

/**
 * Progress callback for VideoListActivity.
 * Tracks progress, updates UI, and handles completion/error.
 */
public final class VideoListProgressCallback extends TaskCallback {

    public final VideoListActivity activity;

    public VideoListProgressCallback(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(this.activity.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProgress(long current, long total) {
        // Integer percentage: 512 of 2048 gives 25, while a total of 0 throws ArithmeticException.
        long progress = (current * 100) / total;
        // Exactly 100 is skipped, so the bar and label keep their last lower value and completion
        // is left to onComplete.
        if (progress != 100) {
            VideoListActivity activity = this.activity;
            activity.progressBar.setProgress((int) progress);
            TextView textView = activity.progressText;
            if (textView != null) {
                textView.setText(progress + "%");
            }
            Log.d("progress", progress + "");
        }
    }

    @Override
    public final void onComplete(String leftoverPath) {
        try {
            // An IOException from onTaskComplete is printed and swallowed.
            this.activity.onTaskComplete(new File(leftoverPath), new File(leftoverPath).getParentFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
