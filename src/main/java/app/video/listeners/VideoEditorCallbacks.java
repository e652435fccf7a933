/*
 * Takes progress and completion events and reposts each to the main thread. Each event is wrapped
 * together with the editor activity in a TaskRunner, built with 26 for progress and 27 for
 * completion, so the work it carries runs on the main looper whatever thread delivered the event.
 */
package app.video.listeners;

import android.os.Handler;
import android.os.Looper;

import app.task2.TaskRunner;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

import app.ffmpeg.CompletionEvent;
import app.ffmpeg.CompletionListener;
import processing.ProgressEvent;
import processing.ProgressListener;

/**
 * Callback handler for progress and completion events.
 * Both events are forwarded to the main thread.
 */
public final class VideoEditorCallbacks implements CompletionListener, ProgressListener {

    public final VideoEditorActivity activity;

    public VideoEditorCallbacks(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(ProgressEvent event) {
        String str = VideoEditorActivity.TAG;
        VideoEditorActivity activity = this.activity;
        // Posting is asynchronous: this returns at once and the runner executes later on the main
        // thread, after anything already queued there.
        new Handler(Looper.getMainLooper()).post(new TaskRunner(26, activity, event));
    }

    @Override
    public void onComplete(CompletionEvent event) {
        String str = VideoEditorActivity.TAG;
        VideoEditorActivity activity = this.activity;
        new Handler(Looper.getMainLooper()).post(new TaskRunner(27, activity, event));
    }
}
