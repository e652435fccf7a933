/*
 * Row holder for AlbumListAdapter. It caches a thumbnail and a title view and attaches an
 * ItemClickListener to the row's llCatCells container, which reports the row's tool to the hosting
 * activity.
 */
package app.puzzle.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public final AlbumListAdapter adapter;
    public final ImageView thumbnail;
    public final TextView title;

    public ImageTextViewHolder(AlbumListAdapter albumListAdapter, View view) {
        super(view);
        this.adapter = albumListAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.title = (TextView) view.findViewById(R.id.title);
        ((ConstraintLayout) view.findViewById(R.id.llCatCells)).setOnClickListener(new ItemClickListener(this));
    }
}
