/*
 * Immutable pairing of a position and label with an optional Uri; the two-argument constructor
 * leaves uri null, so readers must check it.
 */
package app.util.wrapper;

import android.net.Uri;

public final class FileRef {
    public final int position;
    public final String label;
    public final Uri uri;

    public FileRef(int position, String label) {
        this.position = position;
        this.label = label;
        this.uri = null;
    }

    public FileRef(int position, String label, Uri uri) {
        this.position = position;
        this.label = label;
        this.uri = uri;
    }
}
