package app.filter;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.storage.TaskRunnable;
import reflect.invoke.FileMover;
import listeners.TranscodeListener;

/**
 * The filter dialog's buttons. Kind 0 (Next) exports the video through the chosen filter: the
 * progress shows, the dialog can no longer be cancelled, and the transcode job runs on its own
 * thread (TaskRunnable's transcode branch), which ends in FilterResultRunnable. Kind 1 closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    /** TaskRunnable's transcode branch (its else branch). */
    public static final int TRANSCODE = 29;

    public final VideoFilterDialogFragment fragment;
    public final int kind;

    public DialogClickListener(VideoFilterDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            fragment.dismiss();
            return;
        }
        if (fragment.getPlayer() != null) {
            fragment.getPlayer().setPlayWhenReady(false);
        }
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.setCancelable(false);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Filtered");
        dir.mkdirs();
        fragment.setFilePath(new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        String input = fragment.getVideoUri();
        if (input != null && input.startsWith("file://")) {
            input = input.substring("file://".length());
        }
        FileMover job = new FileMover();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        job.inputPath = input;
        job.outputPath = fragment.getFilePath();
        job.filter = fragment.getSelectedFilter();
        job.bitrate = -1;
        job.listener = new TranscodeListener(fragment);
        job.executor = executor;
        executor.execute(new TaskRunnable(job, TRANSCODE));
    }
}
