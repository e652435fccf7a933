/*
 * Cached image views of one photo tile, kept in its tag for reuse.
 */
package app.photopicker.grid;

import android.widget.ImageView;

public final class PhotoViewHolder
{
	public ImageView thumbnail;
	public ImageView overlay;
}
