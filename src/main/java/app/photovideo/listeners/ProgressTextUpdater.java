/*
 * Posted to show a render progress value: the text gets the percentage as a float and the download
 * view gets the value times 100. For progress 42.5 the text reads "42.5%" and setProgressInternal
 * receives 4250.0.
 */
package app.photovideo.listeners;

import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.FreshDownloadView;

public final class ProgressTextUpdater implements Runnable {

    public final ProgressVideoActivity activity;
    public final float progress;

    public ProgressTextUpdater(ProgressVideoActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressVideoActivity activity2 = activity;
        ((TextView) activity2.binding.progressText).setText(progress + "%");
        ((FreshDownloadView) activity2.binding.downloadView).setProgressInternal(progress * 100.0f);
    }
}
