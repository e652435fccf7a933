/*
 * RecyclerView view holder with a BaseMediaItemBinding field that the constructor leaves null for
 * the caller to assign.
 */
package app.vault2;

import app.databinding.BaseMediaItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VaultMediaHolder extends RecyclerView.ViewHolder {

    public BaseMediaItemBinding binding;

    public VaultMediaHolder(View view) {
        super(view);
    }
}
