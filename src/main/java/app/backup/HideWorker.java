/*
 * Runs one of three batch steps over the photos of a FileOperationTask, chosen by the type passed
 * in. Type 0 copies each photo into the backup folder for the SDK level and records the photo's
 * original parent folder under the backup file's path. On older SDKs it also deletes the original,
 * then finishes the task and posts a follow-up to the main thread. Type 1 records the same kind of
 * mapping and hands each photo to processItem, aimed at the backup folder. Any other type reads
 * the recorded folder for each photo and hands the photo to processItem to go back there.
 */
package app.backup;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.storage.TaskRunnable;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import files.FileUtils;

import util.PathUtils;

import java.io.File;
import java.util.ArrayList;

public final class HideWorker implements Runnable {
    /**
     * Shared with the caller; run() fills and reads its lists and preferences directly.
     */
    public final FileOperationTask task;
    public final int switchingField;

    public HideWorker(FileOperationTask outer, int type) {
        this.switchingField = type;
        this.task = outer;
    }

    @Override
    public final void run() {
        // 0: copy into the backup folder, 1: move into it, otherwise: move back to the saved location
        switch(this.switchingField) {
            case 0:
                try {
                    // Fresh lists for each run; paths and uris are filled in the same loop, so
                    // index i names the same photo in both.
                    this.task.movedFiles = new ArrayList<>();
                    this.task.paths = new ArrayList<>();
                    this.task.uris = new ArrayList<>();

                    for (Object pid : this.task.photos) {
                        this.task.paths.add(((PhotoDetails) pid).getPath());
                        this.task.uris.add(((PhotoDetails) pid).getUri());
                    }

                    // Android 11 (API 30) and up use backupPath, older versions legacyBackupPath;
                    // mkdirs creates the folder if it is missing.
                    File root = (Build.VERSION.SDK_INT >= 30) ? new File(BackupPreferenceKeys.backupPath) :
                            new File(BackupPreferenceKeys.legacyBackupPath);
                    root.mkdirs();

                    for (int i = 0; i < this.task.paths.size(); i++) {
                        File from = new File((String) this.task.paths.get(i));
                        if (Build.VERSION.SDK_INT >= 30) {
                            this.task.copyFile(from, BackupPreferenceKeys.backupPath + "/");
                            // The key is the backup file's path and the value the original parent
                            // folder; two photos with the same file name share a key, so the later
                            // one's folder wins.
                            this.task.prefStore.editor.putString(
                                new File(BackupPreferenceKeys.backupPath + "/", from.getName()).getPath(),
                                from.getParent())
                                .commit();
                            // Added only after the copy and the record succeed, so
                            // movedFiles.size() counts the photos finished before any failure.
                            this.task.movedFiles.add(new File(BackupPreferenceKeys.backupPath + "/", from.getName()));
                        } else {
                            this.task.copyFile(from, BackupPreferenceKeys.legacyBackupPath + "/");
                            this.task.prefStore.editor.putString(
                                new File(BackupPreferenceKeys.legacyBackupPath + "/", from.getName()).getPath(),
                                from.getParent())
                                .commit();
                            this.task.movedFiles.add(new File(BackupPreferenceKeys.legacyBackupPath + "/", from.getName()));
                            // Only on older SDKs is the original deleted here; its path is then
                            // scanned so the media store updates.
                            if (FileUtils.delete(from)) {
                                this.task.scanMedia(from.getPath());
                            }
                        }
                    }
                } catch (Exception e) {
                    // a failed copy ends the batch; the task is finished below, and only the
                    // originals already copied are asked for deletion
                    Log.e("HideWorker", "backup batch failed", e);
                    // With 5 photos and a failure on the third, movedFiles holds 2, so uris 2 to 4
                    // leave pendingItems.
                    this.task.pendingItems.removeAll(this.task.uris.subList(this.task.movedFiles.size(), this.task.uris.size()));
                } finally {
                    // finishTask runs on success and failure alike, before the follow-up is
                    // posted.
                    FileOperationTask.finishTask(this.task);
                }
                // A whole batch and one cut short alike go on to the delete request.
                Handler h = new Handler(Looper.getMainLooper());
                // Posted to the main looper, so the follow-up runs on the main thread.
                h.post(new TaskRunnable(this, 22));
                break;
            case 1:
                // Each photo's original folder is recorded before processItem gets it, with its
                // index i, so the restore step can find the mapping.
                for (int i=0; i<this.task.photos.size(); ++i) {
                    File fromFile = new File(((PhotoDetails) this.task.photos.get(i)).getPath());
                    String key;
                    String absolutePath;
                    if (Build.VERSION.SDK_INT >= 30) {
                        key = new File(PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.backupPath, "/"), fromFile.getName()).getPath();
                        absolutePath = fromFile.getParent();
                        this.task.prefStore.editor.putString(key, absolutePath).commit();
                        FileOperationTask.processItem(this.task, ((PhotoDetails) this.task.photos.get(i)).getPath(), PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.backupPath, "/"), i);
                    } else {
                        key = new File(PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.legacyBackupPath, "/"), fromFile.getName()).getPath();
                        absolutePath = fromFile.getParent();
                        this.task.prefStore.editor.putString(key, absolutePath).commit();
                        FileOperationTask.processItem(this.task, ((PhotoDetails) this.task.photos.get(i)).getPath(), PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.legacyBackupPath, "/"), i);
                    }
                }
                break;
            default:
                for(int i=0; i<this.task.photos.size(); ++i) {
                    String path = ((PhotoDetails)this.task.photos.get(i)).getPath();
                    PreferenceStore prefStore = this.task.prefStore;
                    String photoPath = ((PhotoDetails)this.task.photos.get(i)).getPath();
                    String restorePath;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // With no recorded folder, a file goes to the public Downloads folder on
                        // API 30 and up, and to the storage root below that. The key is the
                        // photo's current path, so it matches only a key written while hiding.
                        String defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
                        restorePath = prefStore.prefs.getString(photoPath, defaultPath);
                    } else {
                        String defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                        restorePath = prefStore.prefs.getString(photoPath, defaultPath);
                    }
                    // processItem gets the photo's index i, as in case 1.
                    FileOperationTask.processItem(this.task, path, restorePath, i);
                }
        }
    }
}
