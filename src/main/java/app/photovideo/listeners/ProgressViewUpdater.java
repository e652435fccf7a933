/*
 * Works like ProgressTextUpdater but also moves the progress bar, which takes the value truncated
 * to an int. For progress 42.5 the label reads "42.5%", the bar is set to 42 and the download view
 * gets 4250.0.
 */
package app.photovideo.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.FreshDownloadView;

public final class ProgressViewUpdater implements Runnable {

    public final ProgressVideoActivity activity;
    public final float progress;

    public ProgressViewUpdater(ProgressVideoActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressVideoActivity activity2 = activity;
        ((TextView) activity2.binding.progressText).setText(progress + "%");
        ((ProgressBar) activity2.binding.progressBar).setProgress((int) progress);
        ((FreshDownloadView) activity2.binding.downloadView).setProgressInternal(progress * 100.0f);
    }
}
