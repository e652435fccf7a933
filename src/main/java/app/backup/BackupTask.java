package app.backup;

import android.content.SharedPreferences;
import android.os.Build;

import app.util.wrapper.FileRef;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import java.io.File;

/**
 * Moves every item of owner. Mode 0 moves items into owner.destPath, and any other mode moves them
 * back to a stored folder.
 */
public final class BackupTask implements Runnable {
    public final int mode;
    public final HideFilesTask owner;

    public BackupTask(HideFilesTask task, int mode) {
        this.mode = mode;
        this.owner = task;
    }

    @Override
    public final void run() {
        File file;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Remember each file's original folder under its new path, then move it
                for (int j = 0; j < owner.items.size(); j++) {
                    file = new File(((FileRef)owner.items.get(j)).label);
                    File file2 = HideFilesTask.freeFile(owner.destPath, file.getName());

                    PreferenceStore prefStore = owner.prefStore;
                    String path = file2.getPath();
                    String parent = file.getParent();

                    // commit() writes before returning, so each file's origin is stored before its
                    // move starts. A name already taken in the folder gets the same "n_" prefix that
                    // moveFile gives the copy. For example, moving "dir/a.jpg" into "H" stores key
                    // "H/a.jpg" with value "dir".
                    prefStore.editor.putString(path, parent).commit();
                    HideFilesTask.moveFile(owner, file.getAbsolutePath(), owner.destPath, j);
                }
                break;
            default:
                // Move each file to the folder stored for its path, or to a default folder
                for (int i = 0; i < owner.items.size(); i++) {
                    file = new File(((FileRef)owner.items.get(i)).label);

                    PreferenceStore prefStore = owner.prefStore;
                    String path = file.getPath();

                    int sdkInt = Build.VERSION.SDK_INT;
                    SharedPreferences preferences = prefStore.preferences;
                    // owner.destPath is overwritten for each item and keeps the last item's value
                    // afterwards. The lookup key is the item's current path, which must match the
                    // path written in mode 0. A missing key falls back to a default folder, chosen
                    // by whether the SDK level is 30 or higher.
                    owner.destPath = sdkInt >= 30
                            ? preferences.getString(path, BackupPreferenceKeys.SCOPED_DEFAULT_DIR)
                            : preferences.getString(path, BackupPreferenceKeys.LEGACY_DEFAULT_DIR);
                    HideFilesTask.moveFile(owner, file.getAbsolutePath(), owner.destPath, i);
                }
                break;
        }
    }
}
