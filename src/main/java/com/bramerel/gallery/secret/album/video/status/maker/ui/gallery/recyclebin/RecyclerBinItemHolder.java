/*
 * Binds a recycle-bin row to its holder and turns a long press on the row into a selection toggle.
 * The constructor links the binding back to this holder and forces a rebind; a long press flips
 * the item's selected flag and reports it to the hosting RecyclerBinActivity.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import app.viewpager.tabs.MultiTypeAdapter;

import app.databinding.RecycleBinItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import java.util.ArrayList;

public final class RecyclerBinItemHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    public final MultiTypeAdapter owner;
    public final RecycleBinItemBinding row;

    public RecyclerBinItemHolder(MultiTypeAdapter owner, RecycleBinItemBinding row) {
        super(row.getRoot());
        this.owner = owner;
        this.row = row;
        row.holder = this;
        // The dirty bit is set while holding the binding's monitor, then the notify and rebind
        // calls push the new holder into the layout.
        synchronized (row) {
            row.dirtyFlags |= 2L;
        }
        row.notifyHolderChanged();
        row.requestRebind();
        row.rootLayout.setOnLongClickListener(this);
    }

    @Override
    public final boolean onLongClick(View view) {
        PhotoDetails model;
        RecyclerBinActivity.selectionMode = true;
        MultiTypeAdapter adapter = owner;
        if (((RecyclerBinActivity) adapter.host) != null) {
            model = (PhotoDetails) ((ArrayList) adapter.items).get(getAdapterPosition());
            model.setSelected(!model.isSelected());
            int adapterPosition = getAdapterPosition();
            ((RecyclerBinActivity) adapter.host).onItemSelected(model, adapterPosition);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
