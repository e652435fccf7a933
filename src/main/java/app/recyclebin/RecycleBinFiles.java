package app.recyclebin;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts recycle-bin files back. The folder a file came from is saved under the file's bin path when
 * it is deleted (HideWorker); with no saved folder the file goes to Downloads (Android 11 and later)
 * or to the storage root.
 */
public final class RecycleBinFiles {

    private RecycleBinFiles() {
    }

    /** Moves file back to its saved folder; true when it is there and gone from the bin. */
    public static boolean restore(File file) {
        PreferenceStore prefStore = new PreferenceStore(PhotoApp.instance);
        String fallback = (Build.VERSION.SDK_INT >= 30
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : Environment.getExternalStorageDirectory()).getAbsolutePath();
        File folder = new File(prefStore.prefs.getString(file.getPath(), fallback));
        folder.mkdirs();
        File target = new File(folder, file.getName());
        boolean moved = file.renameTo(target);
        if (!moved) {
            boolean copying = false;
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                copying = true;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                if (copying) {
                    target.delete();
                }
                return false;
            }
            moved = file.delete();
        }
        if (moved) {
            prefStore.editor.remove(file.getPath()).commit();
        }
        MediaScannerConnection.scanFile(PhotoApp.instance, new String[]{file.getPath(), target.getPath()}, null, null);
        return moved;
    }
}
