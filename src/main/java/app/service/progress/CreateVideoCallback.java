package app.service.progress;

import util.AppCleaner;
import app.photovideo.listeners.ProgressTextUpdater;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateVideoService;

import java.util.Objects;

import outcome.ReturnCodes;

import app.ffmpeg.CompletionEvent;
import app.ffmpeg.CompletionListener;
import processing.ProgressEvent;
import processing.ProgressListener;

/**
 * Receives encoder progress and completion for CreateVideoService. Progress goes to the progress
 * screen. Completion either continues the build or tells the user it failed, closes the progress
 * screen and shuts the service down.
 */
public final class CreateVideoCallback implements ProgressListener, CompletionListener {

    public final CreateVideoService service;

    public CreateVideoCallback(CreateVideoService service) {
        this.service = service;
    }

    @Override
    public void onProgress(ProgressEvent event) {
        // event.time is scaled against videoDuration times 1000 to give a percentage capped at
        // 100. For example, time 4500 with duration 9 gives 50. A zero duration with nonzero time
        // gives infinity, which the cap turns into 100.
        float progress = Math.min(
                (float) (event.time * 100.0 / (service.videoDuration * 1000f)), 100f);
        ProgressVideoActivity activity = (ProgressVideoActivity) service.app.progressActivity;
        // The progress screen may not be open, in which case the update is dropped.
        if (activity != null) {
            // View text may only change on the UI thread.
            activity.runOnUiThread(new ProgressTextUpdater(activity, progress));
        }
    }

    @Override
    public void onComplete(CompletionEvent event) {
        // Only a success code continues into createVideo. Any other code shows the toast, resets
        // video state, runs AppCleaner.clear and stops the service.
        if (ReturnCodes.isSuccess(event.returnCode)) {
            service.createVideo();
        } else {
            // FFmpegKit calls back on its own thread: the toast and the progress screen need the main one.
            new Handler(Looper.getMainLooper()).post(() -> {
            Objects.toString(event.returnCode);
            event.getState();
            service.getString(R.string.video_creation_failed);
            Toast.makeText(service.app, R.string.video_creation_failed, Toast.LENGTH_SHORT).show();
            if (service.app.progressActivity != null) {
                service.app.progressActivity.finish();
            }
            service.app.reset();
            AppCleaner.clear();
            service.stopSelf();
            });
        }
    }
}
