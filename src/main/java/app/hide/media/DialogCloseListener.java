/*
 * Click listener that closes an ImageViewDialog screen by calling its finish when the attached
 * view is tapped.
 */
package app.hide.media;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.dialog.ImageViewDialog;

public final class DialogCloseListener implements View.OnClickListener {

    public final ImageViewDialog dialog;

    public DialogCloseListener(ImageViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.finish();
    }
}
