/*
 * Cached child views of one folder tile, kept in the tile's tag for reuse.
 */
package app.photopicker.grid;

import android.widget.ImageView;
import android.widget.TextView;

public final class PhotoItemHolder
{
    public TextView folderName;
    public TextView folderPath;
    public ImageView thumbnail;
    public ImageView overlay;
}
