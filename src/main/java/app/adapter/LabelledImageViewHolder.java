/*
 * Row holder whose container, image and label fields start as null. The constructor sets none of
 * them, so the code using them must assign them first.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelledImageViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView image;
    public TextView label;

    public LabelledImageViewHolder(View view) {
        super(view);
    }
}
