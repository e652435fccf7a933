/*
 * Holds the checkbox, thumbnail, label and shaded overlay of one list row. Each is found once in
 * the constructor so binding code can reach it through a public final field.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class CheckableTextViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ImageView thumbnail;
    public final TextView label;
    public final View overlay;
    public final View root;

    public CheckableTextViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The thumbnail and label come from R.id.photo_view and R.id.title_view. If the inflated
        // layout lacks either id, findViewById returns null and that field stays null.
        this.thumbnail = (ImageView) view.findViewById(R.id.photo_view);
        this.label = (TextView) view.findViewById(R.id.title_view);
        this.overlay = view.findViewById(R.id.shaded_overlay);
        this.root = view;
    }
}
