/*
 * Copies a batch of media files into a per-type folder named by folderName while a non-cancellable
 * progress dialog shows the count, then deletes the originals once the last item is handled. Every
 * constructor stores the items and shows the dialog at once. setupDestination then picks destPath
 * and mimeType from mode and posts a BackupTask after 1.5 seconds; when folderName is null it
 * posts a restore BackupTask instead. moveFile copies one item, named by its index, while holding
 * a lock on the task, and posts progress to the main thread. The copyFailed flag is shared by all
 * calls, so one failed copy keeps every source file in place.
 */
package app.backup;

import app.bridge.MediaScanListener;

import app.hide.media.HideMediaFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.o_2;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityDocument;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import progress.ProgressUpdater;

import app.util.wrapper.FileRef;

import files.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.helper.AdHelper;

public final class HideFilesTask {

    public final Context context;

    /**
     * moveFile casts these entries to FileRef and treats label as the source path; size() sets the
     * progress maximum and the index that triggers the final cleanup.
     */
    public final List items;

    public final String folderName;

    /**
     * Set by setupDestination for the chosen mode; stays null on the restore path.
     */
    public String destPath;

    public TextView infoText;

    public TextView countText;

    public AlertDialog.Builder dialogBuilder;

    public AlertDialog dialog;

    public ProgressBar progressBar;

    public TextView statusText;

    /**
     * 1 means photos, 2 videos, 3 audio, 4 documents, and any other value apk; the first
     * constructor leaves it at 0.
     */
    public int mode;

    public final PreferenceStore prefStore;

    /**
     * Non-null only through the six-argument constructor, and then moveFile skips the per-activity
     * handling at the last index.
     */
    public String tag;

    /**
     * Set only by the second constructor, which turns each PhotoDetails into a FileRef in items.
     */
    public ArrayList photoList;

    public String mimeType;
    
    public HideMediaFragment callback;

    /**
     * Sticky across the whole batch: once any copy fails it is never reset, so no source is
     * deleted at the end, not even those that copied well.
     */
    private boolean copyFailed;

    public HideFilesTask(Context context, ArrayList items) {
        super();
        // A null folderName sends setupDestination down the restore branch.
        this.folderName = null;
        this.destPath = null;
        this.tag = null;
        this.mimeType = "*/*";
        this.context = context;
        this.items = items;
        // Needs context and items already assigned, because the dialog reads items.size() for its
        // maximum.
        this.showProgressDialog();
        this.tag = null;
        this.prefStore = new PreferenceStore(context);
    }

    public HideFilesTask(Context context, ArrayList arrayList, int mode, String folderName) {
        this.destPath = null;
        this.tag = null;
        this.mimeType = "*/*";
        this.context = context;
        this.photoList = arrayList;
        this.mode = mode;
        this.folderName = folderName;
        this.items = new ArrayList();
        // Items are built before the dialog is shown, in photoList order, so index i names the
        // same photo in both lists.
        for (int i = 0; i < this.photoList.size(); ++i) {
            this.items.add(new FileRef(((PhotoDetails)this.photoList.get(i)).getPosition(), ((PhotoDetails)this.photoList.get(i)).getPath(), ((PhotoDetails)this.photoList.get(i)).getUri()));
        }
        this.showProgressDialog();
        this.tag = null;
        this.prefStore = new PreferenceStore(context);
    }

    public HideFilesTask(Context context, List items, int mode, String folderName, HideMediaFragment call) {
        this.destPath = null;
        this.tag = null;
        this.mimeType = "*/*";
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.folderName = folderName;
        this.showProgressDialog();
        // Assigned after the dialog is shown; moveFile reads it only at the last index.
        this.callback = call;
        this.tag = null;
        this.prefStore = new PreferenceStore(context);
    }

    /**
     * Same as the five-argument constructor, except that it keeps the given tag.
     */
    public HideFilesTask(Context context, List items, int mode, String folderName, HideMediaFragment call, String tag) {
        this.destPath = null;
        this.tag = null;
        this.mimeType = "*/*";
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.folderName = folderName;
        this.showProgressDialog();
        this.callback = call;
        this.tag = tag;
        this.prefStore = new PreferenceStore(context);
    }

    /** dest/name, or dest/n_name with the first n that no file there takes yet. */
    public static File freeFile(String dest, String name) {
        File file = new File(dest, name);
        // Each try prefixes the original name, not the previous try: with a.jpg and 1_a.jpg
        // present the result is 2_a.jpg.
        for (int n = 1; file.exists(); ++n) {
            file = new File(dest, n + "_" + name);
        }
        return file;
    }

    /**
     * Copies src into dest under the same file name (freeFile's n_ name when that one is taken)
     * and reports progress for index pos. The source is not removed here; every source is removed
     * only when pos is the last index. Locking on the task makes concurrent calls take turns.
     */
    public static void moveFile(HideFilesTask hideFilesTask, String src, String dest, int pos) {
        try {
            // The lock also covers scanMedia and the final deletion loop; Java monitors are
            // reentrant, so the nested lock and the synchronized scanMedia do not block this
            // thread.
            synchronized (hideFilesTask) {
                File destDir = new File(dest);
                if(!destDir.exists()) {
                    destDir.mkdirs();
                }

                File srcFile = new File(src);
                File newFile = freeFile(dest, srcFile.getName());

                // Makes the target's parent folder only when the source's parent folder is
                // missing; destDir was already created above.
                if (!srcFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }

                // For a missing source an empty target is created. FileInputStream then throws, so
                // copied stays false and copyFailed is set. The finally block still posts
                // progress, and the outer catch swallows the exception.
                if(!srcFile.exists()) {
                    newFile.createNewFile();
                }

                InputStream inputStream = null;
                OutputStream outputStream = null;
                boolean copied = false;

                try {
                    inputStream = new FileInputStream(srcFile);
                    outputStream = new FileOutputStream(newFile);
                    byte[] buff = new byte[2048];
                    while (true) {
                        // read returns -1 at the end of the stream; the loop also stops on 0.
                        int read = inputStream.read(buff);
                        if (read <= 0)
                            break;

                        outputStream.write(buff, 0, read);
                    }

                    // Closing again in finally has no effect on a stream that is already closed.
                    inputStream.close();
                    outputStream.close();
                    copied = true;
                } finally {
                    // runs after every copy attempt, whether it succeeded or not
                    if (!copied) {
                        hideFilesTask.copyFailed = true;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }

                    // Scans the target even after a failed copy, so the media store sees whatever
                    // file is left there.
                    hideFilesTask.scanMedia(newFile.getAbsolutePath());
                    // Progress runs on the main thread, where the dialog's views must be changed.
                    new Handler(Looper.getMainLooper()).post(new ProgressUpdater(pos, 5, hideFilesTask));

                    // Cleanup is keyed to the index, not to how many calls have finished: with 3
                    // items it runs on the call with pos 2, so that call must come last.
                    if (pos == hideFilesTask.items.size() - 1) {
                        String tag = hideFilesTask.tag;
                        // With no tag, the context's type picks the follow-up; a tagged task goes
                        // straight to the callback.
                        if (tag == null) {
                            if (hideFilesTask.context instanceof PhotosByFolderActivity) {
                                Toast.makeText(hideFilesTask.context, "Hide Successfully", Toast.LENGTH_SHORT).show();
                                ((PhotosByFolderActivity) hideFilesTask.context).onFilesChanged("move", true);
                            }

                            // Each list screen shows the unhide toast and then drops its selected
                            // entries.
                            if (hideFilesTask.context instanceof ListActivityPhoto) {
                                hideFilesTask.showUnhideSuccess();
                                ((ListActivityPhoto) hideFilesTask.context).deleteSelected();
                            }

                            if (hideFilesTask.context instanceof ListVideoActivity) {
                                hideFilesTask.showUnhideSuccess();
                                ((ListVideoActivity) hideFilesTask.context).deleteSelected();
                            }

                            if (hideFilesTask.context instanceof ListActivityAudio) {
                                hideFilesTask.showUnhideSuccess();
                                ((ListActivityAudio) hideFilesTask.context).deleteSelected();
                            }

                            if (hideFilesTask.context instanceof ListActivityDocument) {
                                hideFilesTask.showUnhideSuccess();
                                ((ListActivityDocument) hideFilesTask.context).deleteSelected();
                            }

                            if (hideFilesTask.context instanceof ListActivityApk) {
                                hideFilesTask.showUnhideSuccess();
                                ((ListActivityApk) hideFilesTask.context).deleteSelected();
                            }

                            // MainActivity is told through an "updatePhoto" broadcast and has its
                            // selection cleared.
                            Context context = hideFilesTask.context;
                            if (context instanceof MainActivity) {
                                MainActivity mainActivity = (MainActivity) context;
                                mainActivity.sendBroadcast(new Intent("updatePhoto"));
                                mainActivity.resetSelection();
                            }
                        }

                        HideMediaFragment callback = hideFilesTask.callback;
                        // Runs whether or not a tag was given.
                        if (callback != null) {
                            callback.onHideSuccess();
                            Toast.makeText(hideFilesTask.context, "Hide Successfully", Toast.LENGTH_SHORT).show();
                        }

                        for (FileRef item : (List<FileRef>) hideFilesTask.items) {
                            String path = item.label;
                            synchronized (hideFilesTask) {
                                File file2 = new File(path);
                                // A source is deleted only if it still exists and no copy in the
                                // batch failed; after deletion its path is scanned again so the
                                // media store updates.
                                if (!hideFilesTask.copyFailed && file2.exists() && FileUtils.delete(file2)) {
                                    hideFilesTask.scanMedia(path);
                                }
                            }
                        }

                        // The dialog cannot be cancelled by the user, so it stays up until this
                        // runs.
                        hideFilesTask.dialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one raised in the finally block, marks the batch failed and
            // is not rethrown, so the caller sees no error.
            hideFilesTask.copyFailed = true;
            e.printStackTrace();
        }
    }

    public final void setupDestination() {
        // A null folderName means restoring: no destPath or mimeType is set, and BackupTask gets 1
        // instead of 0.
        if (this.folderName == null) {
            this.statusText.setText("Restoring...");
            this.context.getContentResolver();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();

            handler.postDelayed(new BackupTask(this, 0x01), 1500);
            return;
        }

        int mode = this.mode;
        // Mode selects the folder, status text and MIME type; mkdirs creates destPath before any
        // copy starts.
        if (mode == 0x01) {
            // Android 11 (API 30) and up use the non-legacy key, older versions the legacy one.
            if(Build.VERSION.SDK_INT >= 30) {
                this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.photoPath, "/", this.folderName, "/");
            } else {
                this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.legacyPhotoPath, "/", this.folderName, "/");
            }
            statusText.setText("Hiding Photos...");
            new File(this.destPath).mkdirs();
            // Every later scan reports files with this type.
            this.mimeType = "image/*";
        } else {
            if (mode == 0x02) {
                if(Build.VERSION.SDK_INT >= 30) {
                    this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.videoPath, "/", this.folderName, "/");
                } else {
                    this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.legacyVideoPath, "/", this.folderName, "/");
                }
                this.statusText.setText("Hiding Videos...");
                new File(this.destPath).mkdirs();
                this.mimeType = "video/*";
            } else {
                if (mode == 0x03) {
                    if(Build.VERSION.SDK_INT >= 30) {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.audioPath, "/", this.folderName, "/");
                    } else {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.legacyAudioPath, "/", this.folderName, "/");
                    }
                    this.statusText.setText("Hiding Audios...");
                    new File(this.destPath).mkdirs();
                    this.mimeType = "audio/*";
                } else if (mode == 4) {
                    if(Build.VERSION.SDK_INT >= 30) {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.documentPath, "/", this.folderName, "/");
                    } else {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.legacyDocumentPath, "/", this.folderName, "/");
                    }
                    this.statusText.setText("Hiding Document...");
                    new File(this.destPath).mkdirs();
                    this.mimeType = "document/*";
                } else {
                    // Any other mode lands here and uses apkPath on both SDK levels.
                    if(Build.VERSION.SDK_INT >= 30) {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.apkPath, "/", this.folderName, "/");
                    } else {
                        this.destPath = o_2.p(new StringBuilder(), BackupPreferenceKeys.apkPath, "/", this.folderName, "/");
                    }
                    this.statusText.setText("Hiding Apk...");
                    new File(this.destPath).mkdirs();
                    this.mimeType = "apk/*";
                }
            }
        }

        this.context.getContentResolver();
        Handler handler = new Handler();
        // Same 1.5 second delay as the restore branch, with 0 for BackupTask.
        handler.postDelayed(new BackupTask(this, 0), 1500);
    }

    /**
     * Every constructor calls this, so the dialog is on screen before setupDestination runs; it
     * also sets statusText, which setupDestination writes to.
     */
    public final void showProgressDialog() {
        AdHelper.prepare();
        Context context = this.context;
        View dialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558748, null);
        this.progressBar = (ProgressBar) dialog.findViewById(2131362955);
        this.statusText = (TextView) dialog.findViewById(2131363277);
        this.countText = (TextView) dialog.findViewById(2131363278);
        this.infoText = (TextView) dialog.findViewById(2131363279);
        // Maximum and counter start from the item count: 4 items give a bar of 4 and the text
        // "0/4".
        this.progressBar.setMax(this.items.size());
        this.countText.setText("0/" + this.items.size());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.dialogBuilder = builder;
        builder.setView(dialog);
        AlertDialog dialog1 = this.dialogBuilder.create();
        this.dialog = dialog1;
        // Neither the back key nor an outside touch closes it; moveFile dismisses it after the
        // last item.
        dialog1.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    /**
     * Synchronized on the task, the same monitor moveFile holds; it scans one path with the
     * current mimeType.
     */
    public final synchronized void scanMedia(String filePath) {
        MediaScannerConnection.scanFile(this.context, new String[]{filePath}, new String[]{this.mimeType}, new MediaScanListener(3));
    }

    public final void showUnhideSuccess() {
        Toast.makeText(this.context, "Unhide Successfully", Toast.LENGTH_SHORT).show();
    }
}
