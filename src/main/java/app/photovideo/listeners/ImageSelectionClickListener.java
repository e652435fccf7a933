/*
 * Passes a click on its view to ImageSelectionActivity.onNextClicked, so the activity decides what
 * happens next.
 */
package app.photovideo.listeners;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;

public final class ImageSelectionClickListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;
    public ImageSelectionClickListener(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onNextClicked();
    }
}
