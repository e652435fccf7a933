package media;

import android.content.Context;

import androidx.loader.content.CursorLoader;

/**
 * Written from its one user, app.photo.task.MultiTaskHolder's album loader: the cursor loader of
 * the device's images, whose query (projection, uri, selection, order) that loader sets.
 */
public class AlbumCursorLoader extends CursorLoader {
    public AlbumCursorLoader(Context context) {
        super(context);
    }
}
