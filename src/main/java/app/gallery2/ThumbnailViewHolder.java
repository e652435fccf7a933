/*
 * RecyclerView view holder with public thumbnail, play icon, container and overlay fields, all
 * left null by the constructor.
 */
package app.gallery2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView playIcon;
    public ConstraintLayout container;
    public ConstraintLayout overlay;

    public ThumbnailViewHolder(View view) {
        super(view);
    }

}
