/*
 * RecyclerView holder that only wraps the given view and adds no fields or behaviour.
 */
package app.gallery.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
