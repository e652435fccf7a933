/*
 * Serializable holder for a media file's path, title and two long time values.
 */
package app.gallery.data;

import java.io.Serializable;

public final class MediaRecord implements Serializable {

    public String filePath;
    public String title;
    public long modifiedAt;
    public long createdAt;
}
