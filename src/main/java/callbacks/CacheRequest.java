package callbacks;

import android.app.Dialog;

import ads.AdDismissListener;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

/**
 * What the photo editor does once the ad shown after saving has gone (kind 20): the loading dialog
 * goes and the editor goes on with the saved image, as it does at once for premium users.
 */
public final class CacheRequest implements AdDismissListener {
    public final Object owner;
    public final Dialog dialog;
    public final String path;
    public final int kind;
    public final boolean flag;

    public CacheRequest(Object owner, Dialog dialog, String path, int kind, boolean flag) {
        this.owner = owner;
        this.dialog = dialog;
        this.path = path;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ((EditImageActivity) owner).onImageSaved(path);
    }
}
