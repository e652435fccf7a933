package progress;

import app.backup.HideFilesTask;

/**
 * A progress step, chosen by kind. Kind 0 runs on the photo editor's GL view (see run). Kind 5
 * (posted to the main thread): HideFilesTask has copied the item at position, so its dialog shows
 * position + 1 of the item count ("3/12").
 */
public final class ProgressUpdater implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ProgressUpdater(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Kind 0: the photo editor's adjust bar set the intensity of the filter at position;
            // the GL view applies it, redraws and takes the next update (EditImageSeekBarListener
            // mode 4).
            glview.EditGLSurfaceView view = (glview.EditGLSurfaceView) this.target;
            view.setFilterIntensityAtIndex(view.filterIntensity, position);
            view.requestRender();
            synchronized (view.intensityLock) {
                view.pendingIntensityUpdates++;
            }
            return;
        }
        if (kind == 5) {
            HideFilesTask task = (HideFilesTask) this.target;
            int done = this.position + 1;
            if (task.progressBar != null) {
                task.progressBar.setProgress(done);
                task.countText.setText(done + "/" + task.items.size());
            }
        }
    }
}
