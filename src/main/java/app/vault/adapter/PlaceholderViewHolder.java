/*
 * Holder without a binding or listeners, which VaultListAdapter creates for view type 1 rows of
 * the APK list.
 */
package app.vault.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
