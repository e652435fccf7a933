/*
 * Click handler for confirm buttons that end a screen or action. The type is chosen at
 * construction, and target and extra are cast differently for each type. Type 0 closes a dialog
 * and ends the app from MainActivity. Type 1 runs a wrapped click listener and then dismisses a
 * Snackbar. Type 2 cancels VideoEditorActivity's export and finishes that screen. Any other type
 * deletes VideoTrimActivity's output file, cancels its trim task and finishes that screen.
 */
package app.bridge;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity;

import java.io.File;

public final class ExitConfirmListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ExitConfirmListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (type) {
            case 0:
                boolean z = MainActivity.isSelectionMode;
                MainActivity mainActivity = (MainActivity) obj2;
                mainActivity.getClass();
                ((Dialog) obj).dismiss();
                // finishAffinity closes this activity and those below it in the same task, and
                // System.exit(0) then ends the process.
                mainActivity.finishAffinity();
                System.exit(0);
                return;
            case 1:
                ((View.OnClickListener) obj).onClick(view); ((Snackbar) obj2).dismiss();
                return;
            case 2:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) obj2;
                videoEditorActivity.exportTask.cancel(true);
                ((Dialog) obj).dismiss();
                videoEditorActivity.finish();
                return;
            default:
                int i = VideoTrimActivity.selectedIndex;
                VideoTrimActivity videoTrimActivity = (VideoTrimActivity) obj2;
                videoTrimActivity.getClass();
                ((Dialog) obj).dismiss();
                try {
                    File file = new File(videoTrimActivity.outputPath);
                    // Deletion is tried only if the file exists, and onTrimmedFileDeleted runs
                    // only when the delete succeeded.
                    if (file.exists() && file.delete()) {
                        videoTrimActivity.onTrimmedFileDeleted();
                    }
                    videoTrimActivity.trimTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoTrimActivity.finish();
                return;
        }
    }
}
