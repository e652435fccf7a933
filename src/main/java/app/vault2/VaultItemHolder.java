/*
 * RecyclerView view holder with a CardItemBinding field that the constructor leaves null for the
 * caller to set.
 */
package app.vault2;

import app.databinding.CardItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VaultItemHolder extends RecyclerView.ViewHolder {

    public CardItemBinding binding;

    public VaultItemHolder(View root) {
        super(root);
    }
}
