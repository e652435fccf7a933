/*
 * Removes one image from the shared PhotoApp selection queue when its badge is tapped, then
 * refreshes the selection screen. The listener reads the adapter's app, activity and callback, so
 * it must be built by ImageSelectionAdapter for the row at the given position. The stored position
 * is the index handed to removeQueuedAt.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.cache.TypedDelegate;
import app.gallery.data.ImageData;
import util.PathUtils;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;

public final class DeselectImageClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final ImageData item;
    public final int position;

    public DeselectImageClickListener(ImageSelectionAdapter imageSelectionAdapter, ImageData imageData, int i) {
        this.adapter = imageSelectionAdapter;
        this.item = imageData;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ImageSelectionAdapter imageSelectionAdapter = this.adapter;
        PhotoApp photoApp = imageSelectionAdapter.app;
        ImageData data = this.item;
        photoApp.queue.indexOf(data);
        ImageSelectionActivity imageSelectionActivity = imageSelectionAdapter.activity;
        if (imageSelectionActivity.isEditMode) {
            // In edit mode, maxCount is lowered to at most position - 1, and never below 0. For
            // example, maxCount 5 and position 3 give min(5, 2) = 2, and position 0 gives 0.
            photoApp.maxCount = Math.min(photoApp.maxCount, Math.max(0, this.position - 1));
        }
        photoApp.removeQueuedAt(this.position);
        TypedDelegate typedDelegate = imageSelectionAdapter.callback;
        // With a callback set, the activity's selected-count text and its image adapter are
        // refreshed from the queue after the removal.
        if (typedDelegate != null) {
            ImageSelectionActivity imageSelectionActivity2 = (ImageSelectionActivity) typedDelegate.target;
            PathUtils.showSelectedCount(imageSelectionActivity2.photoApp.queue, imageSelectionActivity2.selectedCountView);
            imageSelectionActivity2.imageAdapter.notifyDataSetChanged();
        }
        // The size check runs after the removal. In edit mode the warning therefore shows once 3
        // or fewer images are left.
        if (photoApp.queue.size() <= 3 && imageSelectionActivity.isEditMode) {
            Toast.makeText(imageSelectionActivity, "At least 3 images require \nif you want to remove this images than add more images.", 1).show();
        }
        // Rebinds every row, because the queue this adapter counts has changed.
        imageSelectionAdapter.notifyDataSetChanged();
    }
}
