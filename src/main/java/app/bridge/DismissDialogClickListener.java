/*
 * View click handler that closes a custom Dialog from a button placed inside it. Each branch ends
 * in the same dialog.dismiss() call, so every type value, including those handled by default,
 * gives the same result. The dialog is fixed at construction, so one instance serves exactly one
 * dialog.
 */
package app.bridge;

import android.app.Dialog;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity;

import java.util.ArrayList;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog2, int i) {
        this.type = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // dismiss, not cancel, is used in every branch, so only dismiss listeners run and no
        // OnCancelListener fires.
        Dialog dialog2 = this.dialog;
        switch (type) {
            case 0:
                boolean z = MainActivity.isSelectionMode;
                dialog2.dismiss();
                return;
            case 1:
                dialog2.dismiss();
                return;
            case 2:
                dialog2.dismiss();
                return;
            case 3:
                ArrayList arrayList = VaultSelectedPhotosActivity.selectedPhotos;
                dialog2.dismiss();
                return;
            case 4:
                ArrayList arrayList2 = VaultSelectedVideoActivity.selectedVideos;
                dialog2.dismiss();
                return;
            case 5:
                String str = VideoEditorActivity.videoPath;
                dialog2.dismiss();
                return;
            case 6:
                String str2 = VideoEditorActivity.videoPath;
                dialog2.dismiss();
                return;
            case 7:
                int i = VideoTrimActivity.selectedIndex;
                dialog2.dismiss();
                return;
            default:
                int i2 = VideoTrimActivity.selectedIndex;
                dialog2.dismiss();
                return;
        }
    }
}
