/*
 * Confirms deletion of the single image shown full screen. It wraps the stored path in a fresh
 * PhotoDetails, puts it in a one-item list, and starts a FileOperationTask on that list, keeping
 * the task in the activity's task field.
 */
package gallery.ui.listeners;

import callback.ActivityCallback;

import android.content.DialogInterface;

import app.backup.FileOperationTask;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import java.util.ArrayList;

public final class SingleImageDeleteListener implements DialogInterface.OnClickListener {
    public final String path;
    public final int position;
    public final FullScreenImageActivity activity;

    public SingleImageDeleteListener(FullScreenImageActivity activity, String path, int pos) {
        this.activity = activity;
        this.path = path;
        this.position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = FullScreenImageActivity.DEFAULT_POSITION;
        FullScreenImageActivity fullScreenImageActivity = this.activity;
        fullScreenImageActivity.getClass();
        // Only the path is set on the new PhotoDetails; its other fields keep their defaults.
        PhotoDetails photo = new PhotoDetails();
        photo.setPath(this.path);
        ArrayList<Object> photos = new ArrayList<>();
        photos.add(photo);
        // The position goes only to the ActivityCallback; the task itself receives just the path.
        fullScreenImageActivity.task = new FileOperationTask(fullScreenImageActivity, photos, new ActivityCallback(fullScreenImageActivity, this.position));
        fullScreenImageActivity.task.start();
    }
}
