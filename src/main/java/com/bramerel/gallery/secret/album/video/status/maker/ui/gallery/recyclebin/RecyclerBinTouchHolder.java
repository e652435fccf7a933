/*
 * Holds a photo row and sends touches on its thumbnail to a gesture listener built for the
 * adapter's FullscreenActivity, with this holder wrapped in an ObjectHolder so the listener can
 * reach the row.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import app.puzzle.menu.AlbumListAdapter;

import app.databinding.PhotoItemBinding3;

import app.ui.gesture.GestureTouchListener;

import app.cache.ObjectHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinTouchHolder extends RecyclerView.ViewHolder {

    public final PhotoItemBinding3 row;
    public final AlbumListAdapter deleteController;

    public RecyclerBinTouchHolder(AlbumListAdapter deleteController, PhotoItemBinding3 row) {
        super(row.getRoot());
        this.deleteController = deleteController;
        this.row = row;
        GestureTouchListener listener = new GestureTouchListener((FullscreenActivity) deleteController.context, new ObjectHolder(this, 25));
        row.thumbnail.setOnTouchListener(listener);
    }
}
