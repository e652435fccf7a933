/*
 * RecyclerView holder that looks up a thumbnail image and a play-icon overlay once in the
 * constructor, so binding code reuses them instead of searching the view each time.
 */
package app.gallery.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView playIcon;
    public final ImageView thumbnail;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.thumbnail);
        this.playIcon = view.findViewById(R.id.play_icon);
    }
}
