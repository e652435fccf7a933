/*
 * ViewHolder for a RecyclerView row that keeps a field for the row's SelectableItemBinding2, which
 * its creator fills in.
 */
package app.diff;

import app.databinding.SelectableItemBinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public SelectableItemBinding2 binding;

    public DataBindingViewHolder(View view) {
        super(view);
    }
}
