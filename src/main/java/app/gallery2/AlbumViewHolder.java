/*
 * RecyclerView view holder with public title and nested-list fields that the constructor leaves
 * null for the caller to assign.
 */
package app.gallery2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public RecyclerView recycler;

    public AlbumViewHolder(View view) {
        super(view);
    }

}
