/*
 * Caches the child views of one checkable list row so an adapter can bind data without repeated
 * lookups. The constructor runs each findViewById once and keeps the results in public final
 * fields.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class CheckableItemViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ImageView thumbnail;
    public final TextView label;
    public final View overlay;
    public final View root;

    public CheckableItemViewHolder(View view) {
        super(view);
        this.root = view;
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
        // The label is looked up by R.id.title, while the other checkable holders use
        // R.id.title_view. A layout without this id leaves label null.
        this.label = (TextView) view.findViewById(R.id.title);
        this.overlay = view.findViewById(R.id.shaded_overlay);
    }
}
