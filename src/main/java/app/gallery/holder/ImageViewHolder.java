/*
 * RecyclerView holder whose constructor only wraps the view; the image field starts null until
 * assigned.
 */
package app.gallery.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
