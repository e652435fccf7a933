/*
 * Holds a grid cell's root, thumbnail, circular badge, shaded overlay and play icon, each found
 * once by id. An adapter can then bind media cells without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView thumbnail;
    public final ImageView badge;
    public final View overlay;
    public final ImageView icon;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.root = view;
        this.thumbnail = (ImageView) view.findViewById(R.id.photo_view);
        this.badge = (ImageView) view.findViewById(R.id.filled_circle);
        this.overlay = view.findViewById(R.id.shaded_overlay);
        // If the inflated layout has no play_icon, icon stays null.
        this.icon = (ImageView) view.findViewById(R.id.play_icon);
    }
}
