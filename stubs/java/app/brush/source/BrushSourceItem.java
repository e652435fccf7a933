package app.brush.source;

import android.net.Uri;

/**
 * Stands in for a download manager library's download request, which the request queue of the
 * shrunk code (app.brush.EditorTools, queue role) looks up by uri: its uri and its state.
 */
public class BrushSourceItem {
    public Uri uri;
    public int state = 1;

    public Uri getUri() {
        return uri;
    }

    public int getState() {
        return state;
    }
}
