package app.media;

import android.content.Context;

/**
 * Written from its one caller, ImageDownloadTask (download action 1): takes the screen, the path
 * the file was saved to and the lock flag. VideoListActivity, the only screen that starts a
 * download, asks for action 0, so nothing reaches it yet.
 */
public final class TagSparseArray {
    public final Context context;
    public final String path;
    public final boolean lock;

    public TagSparseArray(Context context, String path, boolean lock) {
        this.context = context;
        this.path = path;
        this.lock = lock;
    }
}
