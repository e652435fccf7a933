package documents;

import android.content.Context;
import android.net.Uri;

/**
 * Stands in for androidx.documentfile's TreeDocumentFile (package-private in the library) as
 * app.statuses.StatusFragment builds it: one document of a granted tree, by its content uri.
 */
public final class AlbumHost {
    public final Context context;
    public final Object uri;

    public AlbumHost(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
