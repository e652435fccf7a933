/*
 * Holds one folder row's BucketItemBinding for a RecyclerView; unlike the media holders, it
 * handles no clicks.
 */
package app.hide.media;

import app.databinding.BucketItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderItemHolder extends RecyclerView.ViewHolder {
    public BucketItemBinding binding;

    public FolderItemHolder(View view) {
        super(view);
    }
}
