/*
 * Dialog button handler shared by several screens, with its type chosen at construction. Types 0
 * to 2 make no call on the dialog at all. Types 3 to 5 dismiss it. Any other type cancels it,
 * which, unlike dismiss, also runs the dialog's OnCancelListener if one is set.
 */
package app.bridge;

import android.content.DialogInterface;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            // Types 0 to 2 leave closing the dialog to however the dialog itself reacts to a
            // button click.
            case 0:
                int defaultValue = DuplicatePhotosActivity.DEFAULT_VALUE;
                return;
            case 1:
                boolean z2 = MainActivity.isSelectionMode;
                return;
            case 2:
                int position = FullScreenImageActivity.DEFAULT_POSITION;
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                int editMode = EditImageActivity.editMode;
                dialogInterface.dismiss();
                return;
            case 5:
                PuzzleViewActivity puzzleInstance = PuzzleViewActivity.instance;
                dialogInterface.dismiss();
                return;
            default:
                int viewPosition = FullViewDataActivity.currentPosition;
                // Uses cancel rather than dismiss, so cancel listeners fire before the dialog
                // closes.
                dialogInterface.cancel();
                return;
        }
    }
}
