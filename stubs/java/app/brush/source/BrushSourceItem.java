package app.brush.source;

import android.net.Uri;

/**
 * Stands in for a download manager library's download request, which the request queue of the
 * shrunk code (app.brush.EditorTools, queue role) looks up by uri: its uri and its state, and by
 * id to cancel it (VideoListClickListener): its id and its cancelled flag.
 */
public class BrushSourceItem {
    public Uri uri;
    public int state = 1;
    public int id;
    public boolean cancelled;

    public Uri getUri() {
        return uri;
    }

    public int getState() {
        return state;
    }
}
