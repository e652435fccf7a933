package app.task2;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;

import entries.PhotoEntry;

/**
 * Written from its caller (PhotoSelectListener): the delete button of one thumbnail in the puzzle
 * picker's selection strip. It takes that thumbnail off the strip and the photo off the selection.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final PickImageActivity activity;
    public final View layout;
    public final PhotoEntry photo;

    public RemoveImageClickListener(PickImageActivity activity, View layout, PhotoEntry photo) {
        this.activity = activity;
        this.layout = layout;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        activity.llScroll.removeView(layout);
        activity.selectedImage.remove(photo);
        activity.updateTxtImageSelected();
    }
}
