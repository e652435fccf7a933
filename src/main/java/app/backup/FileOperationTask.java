package app.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.files.TransferMode;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import files.FileUtils;

import gallery.ui.listeners.MultiActionClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Copies, moves and deletes media files off the main thread. Delete puts each file in the
 * recycle bin (HideWorker type 0); from Android 11 the originals go only after the user allows the
 * system delete request, whose result comes back to the activity with request code 199.
 */
public final class FileOperationTask {
    public static final int DELETE_REQUEST_CODE = 199;

    public final Activity context;
    public List photos;
    public final SuccessCallback successCallback;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final PreferenceStore prefStore;
    public final ProgressDialog progressDialog;
    /** Content URIs of the originals that only the system delete request can remove. */
    public ArrayList pendingItems = new ArrayList();
    public ArrayList movedFiles;
    public ArrayList paths;
    public ArrayList uris;

    public FileOperationTask(Activity activity, List list, SuccessCallback callback) {
        this.context = activity;
        this.photos = list;
        this.successCallback = callback;
        this.prefStore = new PreferenceStore(activity);
        for (Object item : list) {
            Uri uri = ((PhotoDetails) item).getUri();
            if (uri != null) {
                this.pendingItems.add(uri);
            }
        }
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /** Moves the files to the recycle bin. */
    public final void start() {
        this.executor.submit(new HideWorker(this, 0));
    }

    /** Copies or moves the files into the folder destination; DELETE puts them in the recycle bin. */
    public final void execute(List list, String destination, TransferMode mode) {
        this.photos = list;
        if (mode == TransferMode.DELETE) {
            start();
            return;
        }
        final String dir = destination.endsWith("/") ? destination : destination + "/";
        this.executor.submit(() -> {
            if (mode == TransferMode.MOVE) {
                for (int i = 0; i < this.photos.size(); i++) {
                    processItem(this, ((PhotoDetails) this.photos.get(i)).getPath(), dir, i);
                }
                return;
            }
            for (Object item : this.photos) {
                try {
                    copyFile(new File(((PhotoDetails) item).getPath()), dir);
                } catch (IOException e) {
                    // a file that can't be read or written is skipped
                }
            }
            finishTask(this);
            new Handler(Looper.getMainLooper()).post(() -> {
                this.progressDialog.dismiss();
                this.successCallback.onSuccess();
            });
        });
    }

    /**
     * Copies source into the folder dir under its own name and scans the copy. A file of that name
     * already in dir (source itself or another) is left whole: false, nothing copied.
     */
    public final boolean copyFile(File source, String dir) throws IOException {
        File target = new File(dir, source.getName());
        if (target.exists()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
        scanMedia(target.getPath());
        return true;
    }

    public final void scanMedia(String path) {
        MediaScannerConnection.scanFile(this.context, new String[]{path}, null, null);
    }

    /**
     * The user refused the system delete request: the originals stay, so the copies made in the
     * recycle bin and their saved origins are removed again.
     */
    public final void onRequestDenied() {
        this.progressDialog.dismiss();
        if (this.movedFiles == null) {
            return;
        }
        for (Object file : this.movedFiles) {
            FileUtils.delete((File) file);
            this.prefStore.editor.remove(((File) file).getPath());
            scanMedia(((File) file).getPath());
        }
        this.prefStore.editor.commit();
    }

    public static void finishTask(FileOperationTask task) {
        task.executor.shutdown();
    }

    /**
     * Moves the file at source into the folder destinationDir. After the item at the last index the
     * task ends: the originals that could not be deleted go to the system delete request, else the
     * callback runs.
     */
    public static void processItem(FileOperationTask task, String source, String destinationDir, int index) {
        File from = new File(source);
        try {
            boolean copied = task.copyFile(from, destinationDir);
            // A file already in its destination stays as it is, and the system is not asked to
            // delete it.
            if (!copied || FileUtils.delete(from)) {
                task.scanMedia(source);
                Uri uri = ((PhotoDetails) task.photos.get(index)).getUri();
                if (uri != null) {
                    task.pendingItems.remove(uri);
                }
            }
        } catch (IOException e) {
            // a file that can't be read or written stays where it is
        }
        if (index == task.photos.size() - 1) {
            finishTask(task);
            new Handler(Looper.getMainLooper()).post(() -> {
                task.progressDialog.dismiss();
                if (Build.VERSION.SDK_INT >= 30) {
                    requestWriteAccess(task, task.pendingItems);
                } else {
                    task.successCallback.onSuccess();
                }
            });
        }
    }

    /** Asks the user to let the system delete the originals in items (Android 11 and later). */
    public static void requestWriteAccess(FileOperationTask task, ArrayList items) {
        if (items == null || items.isEmpty()) {
            task.successCallback.onSuccess();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(task.context).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("To remove these files from their original folder, allow the delete request.");
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new MultiActionClickListener(task, 2));
        alertDialog.show();
    }

    /** Sends the system delete request for items; the answer comes back with request code 199. */
    public static void runOperation(FileOperationTask task, ArrayList items) {
        if (Build.VERSION.SDK_INT >= 30) {
            PendingIntent request = MediaStore.createDeleteRequest(task.context.getContentResolver(), items);
            try {
                task.context.startIntentSenderForResult(request.getIntentSender(), DELETE_REQUEST_CODE, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                task.onRequestDenied();
            }
        }
    }
}
