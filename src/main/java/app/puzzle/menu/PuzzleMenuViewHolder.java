/*
 * Row holder for the puzzle editor menu. It caches the thumbnail and title views and sets a
 * PuzzleMenuClickListener on the whole row view, which finds the tapped item by this holder's
 * layout position.
 */
package app.puzzle.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class PuzzleMenuViewHolder extends RecyclerView.ViewHolder {
    public final AlbumListAdapter adapter;
    public final ImageView thumbnail;
    public final TextView title;

    public PuzzleMenuViewHolder(AlbumListAdapter albumListAdapter, View view) {
        super(view);
        this.adapter = albumListAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.title = (TextView) view.findViewById(R.id.title);
        view.setOnClickListener(new PuzzleMenuClickListener(this));
    }
}
