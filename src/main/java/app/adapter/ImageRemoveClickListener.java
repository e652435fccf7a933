/*
 * Removes the queued image at a fixed position from PhotoApp, reached through the
 * MultiTypeAdapter's host, and then redraws that adapter. The ImageData argument is accepted but
 * not stored.
 */
package app.adapter;

import android.view.View;

import app.gallery.data.ImageData;
import app.viewpager.tabs.MultiTypeAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;

public final class ImageRemoveClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final int position;

    public ImageRemoveClickListener(MultiTypeAdapter host, int position, ImageData image) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.host;
        PhotoApp photoApp = (PhotoApp) multiTypeAdapter.host;
        // maxCount drops to position - 1 when that is smaller, but never below 0. For example,
        // position 4 with maxCount 10 gives 3.
        photoApp.maxCount = Math.min(photoApp.maxCount, Math.max(0, position - 1));
        PhotoApp.isCacheReady = true;
        ((PhotoApp) multiTypeAdapter.host).removeQueuedAt(position);
        multiTypeAdapter.notifyDataSetChanged();
    }
}
