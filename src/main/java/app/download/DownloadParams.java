package app.download;

/**
 * What ImageDownloadTask needs for one download: the file name to save under (in
 * Pictures/Gallery2022), the progress dialog it shows, the screen it reports to, and what to do
 * with the file afterwards (action 1 also hands it to the vault, locked or not). path is set by
 * the task to where the file was written.
 */
public final class DownloadParams {
    public Object fileName;
    public Object dialog;
    public Object context;
    public Object path;
    public int action;
    public boolean lock;

    public DownloadParams(Object context, Object fileName, Object dialog, int action, boolean lock) {
        this.context = context;
        this.fileName = fileName;
        this.dialog = dialog;
        this.action = action;
        this.lock = lock;
    }
}
