/*
 * Positive-button handler whose type picks one of three actions on the target and payload it was
 * built with. Type 0 deletes a list of FileRef entries from DuplicatePhotosActivity: it wraps
 * their paths for a FileOperationTask, removes them from the list and adapter, and then starts the
 * task. Type 1 starts a FileOperationTask on MainActivity with the payload list. Any other type
 * passes the click to TrackSelectionDialogBuilder's own handler along with the payload
 * TrackSelectionView.
 */
package app.bridge;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import app.backup.FileOperationTask;
import app.photo.task.TaskHolder;
import app.util.wrapper.FileRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public DialogConfirmListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (type) {
            case 0:
                int default_value = DuplicatePhotosActivity.DEFAULT_VALUE;
                DuplicatePhotosActivity activity = (DuplicatePhotosActivity) obj;
                activity.getClass();
                // One entry per selected file, so every selected file goes to the bin.
                ArrayList list = new ArrayList();
                for (int a = 0; a < ((ArrayList) obj2).size(); a++) {
                    PhotoDetails photodata = new PhotoDetails();
                    photodata.setPath(((FileRef) ((ArrayList) obj2).get(a)).label);
                    list.add(photodata);
                }
                // The task is stored on the activity now but only started after the loop below, so
                // the list and adapter removals happen before start is called.
                activity.mediaDeleter = new FileOperationTask(activity, list, new TaskHolder(activity, (ArrayList) obj2));
                // Rows are removed by position from the highest index down. For selections in
                // ascending order, such as positions 2 and 5, removing 2 first would shift 5 to 4,
                // so the second removal would hit the wrong row.
                Collections.reverse((List<?>) obj2);
                for (FileRef fileRef : (ArrayList<FileRef>) obj2) {
                    // Null MIME types and a null callback just ask the media scanner to re-check
                    // each path.
                    MediaScannerConnection.scanFile(activity.activity, new String[]{fileRef.label}, null, null);
                    activity.photos.remove(fileRef.position);
                    activity.adapter.notifyItemRemoved(fileRef.position);
                }
                activity.mediaDeleter.start();
                return;
            case 1:
                boolean z = MainActivity.isSelectionMode;
                MainActivity activity2 = (MainActivity) obj;
                activity2.getClass();
                // MainActivity is both the task's host and its callback here, where type 0 uses a
                // TaskHolder instead.
                activity2.fileOperation = new FileOperationTask(activity2, (ArrayList) obj2, activity2);
                activity2.fileOperation.start();
                return;
            default:
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj2;
                // The library's own positive-button handler is private: it is reached by name.
                try {
                    java.lang.reflect.Method handler = TrackSelectionDialogBuilder.class.getDeclaredMethod("lambda$setUpDialogView$1", TrackSelectionView.class, DialogInterface.class, int.class);
                    handler.setAccessible(true);
                    handler.invoke(obj, trackSelectionView, dialogInterface, i);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure is rethrown unchecked, so it ends the click as a crash
                    // rather than being swallowed.
                    throw new RuntimeException(e);
                }
                return;
        }
    }
}
