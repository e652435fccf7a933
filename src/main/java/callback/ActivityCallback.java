package callback;

import app.backup.SuccessCallback;

import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

/**
 * Once a single photo of the viewer has gone to the recycle bin, removes its page (the position it
 * had when the delete was confirmed).
 */
public final class ActivityCallback implements SuccessCallback {
    public final FullScreenImageActivity activity;
    public final int position;

    public ActivityCallback(FullScreenImageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        this.activity.removePhoto(this.position);
    }
}
