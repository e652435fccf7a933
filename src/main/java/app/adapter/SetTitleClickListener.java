/*
 * When tapped, stores a fixed string as PhotoApp.themeCode. It then redraws the
 * FolderGalleryAdapter and, if one is held in the adapter's extra, the ImageSelectionActivity's
 * image adapter. The ImageData argument is accepted but not stored.
 */
package app.adapter;

import android.view.View;

import app.gallery.data.ImageData;
import app.photo.task.ActivityHolder;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;

public final class SetTitleClickListener implements View.OnClickListener {
    public final FolderGalleryAdapter host;
    public final String value;

    public SetTitleClickListener(FolderGalleryAdapter folderGalleryAdapter, String str, ImageData imageData) {
        this.host = folderGalleryAdapter;
        this.value = str;
    }

    @Override
    public void onClick(View view) {
        FolderGalleryAdapter folderGalleryAdapter = this.host;
        ((PhotoApp) folderGalleryAdapter.source).themeCode = this.value;
        // extra may be null, in which case only this adapter is refreshed.
        ActivityHolder activityHolder = (ActivityHolder) folderGalleryAdapter.extra;
        if (activityHolder != null) {
            ((ImageSelectionActivity) activityHolder.value).imageAdapter.notifyDataSetChanged();
        }
        folderGalleryAdapter.notifyDataSetChanged();
    }
}
