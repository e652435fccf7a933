/*
 * Downloads one URL on a background thread into Gallery2022 under the public Pictures directory,
 * and shows percent progress in the ProgressDialog held in DownloadParams. onPreExecute takes a
 * partial wake lock and shows the dialog. doInBackground streams the body to disk and returns null
 * on success or an error string. onPostExecute or onCancelled then releases the lock and dismisses
 * the dialog. After a completed run, the file is sent to the media scanner and a toast reports the
 * result, and action 1 passes the path and lock flag to TagSparseArray.
 */
package app.files;

import app.download.DownloadParams;

import app.vault2.MediaScanListener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoListActivity;

import app.media.TagSparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloadTask extends AsyncTask<String, Integer, String> {

  public static final int DEFAULT_VALUE = 0;
  public final DownloadParams params;
  public final VideoListActivity activity;
  /**
   * Set only in onPreExecute and released in onPostExecute or onCancelled, so those callbacks
   * depend on onPreExecute having run first.
   */
  public PowerManager.WakeLock wakeLock;

  public ImageDownloadTask(final DownloadParams params, final VideoListActivity activity) {
    this.params = params;
    this.activity = activity;
  }

  @Override
  public final String doInBackground(final String... sUrl) {

    final DownloadParams params = this.params;

    InputStream input = null;
    FileOutputStream output = null;
    HttpURLConnection connection = null;
    try {
      // Only the first argument is used; any further URLs are ignored.
      final URL url = new URL(sUrl[0]);
      connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      connection.connect();

      // expect HTTP 200 OK
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        // Any status other than 200 ends the run early, for example with "Server returned HTTP 404
        // Not Found", and onPostExecute shows this as an error toast.
        return "Server returned HTTP " + connection.getResponseCode()
            + " " + connection.getResponseMessage();
      }

      // this will be useful to display download percentage might be -1: server did not report the length
      final int fileLength = connection.getContentLength();

      // download the file
      input = connection.getInputStream();
      // The path is stored in the shared params so onPostExecute can scan and share the file; a
      // failure before this point leaves params.path as it was.
      params.path =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
              + "//Gallery2022/" + (String) params.fileName;

      final File fileCurrent = new File((String) params.path);
      // An existing file is kept here, but the FileOutputStream below truncates it, so a repeated
      // download overwrites it.
      if (!fileCurrent.exists()) {
        // Gallery2022 is made first, as a fresh device lacks it (createNewFile makes no folder).
        fileCurrent.getParentFile().mkdirs();
        fileCurrent.createNewFile();
      }

      output = new FileOutputStream(fileCurrent);

      final byte[] data = new byte[4096];
      long total = 0;
      int count;
      while ((count = input.read(data)) != -1) {
        // allow canceling
        if (isCancelled()) {
          // A cancelled task returns without a result, so onCancelled runs instead of
          // onPostExecute; the finally block still closes both streams.
          input.close();
          return null;
        }

        total += count;
        // publishing the progress....
        if (fileLength > 0) { // only if total length is known
          // The product is computed as a long so large files do not overflow; for example, 2,048
          // of 8,192 bytes gives 25.
          publishProgress((int) (total * 100 / fileLength));
        }

        output.write(data, 0, count);
      }
    } catch (final Exception e) {
      // Every failure, including a malformed URL or a write error, becomes its toString text,
      // which is shown as the download error.
      return e.toString();
    } finally {
      try {
        if (output != null) {
          output.close();
        }
        if (input != null) {
          input.close();
        }
      } catch (final IOException ignored) {
        ignored.getStackTrace();
      }

      if (connection != null) {
        connection.disconnect();
      }
    }
    // Null is the success signal that onPostExecute tests.
    return null;
  }


  @Override
  public final void onPostExecute(final String result) {
    final VideoListActivity activity = this.activity;
    wakeLock.release();
    final DownloadParams params = this.params;
    final Dialog dialog = (ProgressDialog) params.dialog;
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    try {
      final File p_file = new File((String) params.path);
      // The scan is attempted before the path is checked, so any exception here, including one
      // from a missing path, is only printed.
      MediaScannerConnection.scanFile(activity,
          new String[]{
              p_file.getAbsolutePath()
          }, null,
          new MediaScanListener(1));
    } catch (final Exception p_ex) {
      p_ex.printStackTrace();
    }

    final String path = (String) params.path;
    // A null path means the run failed before a target file was named, so only the error is shown.
    if (path == null) {
      Toast.makeText(activity, "Download error: " + result, Toast.LENGTH_LONG).show();
      return;
    }
    final File fileCurrent = new File(path);
    final Context context = (VideoListActivity) params.context;
    // FileProvider throws if this authority or the file's directory is not configured for it.
    final Uri contentUri = FileProvider.getUriForFile(context,
        "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider",
        fileCurrent);
    final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    mediaScanIntent.setData(contentUri);
    context.sendBroadcast(mediaScanIntent);
    // The path may already be set when the body transfer fails, so the result string decides which
    // toast is shown.
    if (result != null) {
      Toast.makeText(activity, "Download error: " + result, Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(activity, "Downloaded", Toast.LENGTH_SHORT).show();
    }

    // With action 1, a TagSparseArray is built from the saved path and lock flag; the instance is
    // not kept.
    if (params.action == 1) {
      final String p_path = (String) params.path;
      final boolean p_isLock = params.lock;
      new TagSparseArray(activity, p_path, p_isLock);
    }
  }

  @Override
  public final void onCancelled(final String result) {
    // After cancellation there is no media scan and no toast; only the wake lock and the dialog
    // are cleaned up.
    wakeLock.release();
    final Dialog dialog = (ProgressDialog) params.dialog;
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    final VideoListActivity activity = this.activity;
    final PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
        ImageDownloadTask.class.getName());
    wakeLock.acquire();

    final DownloadParams params = this.params;
    final Dialog dialog = (ProgressDialog) params.dialog;
    if (dialog != null && !dialog.isShowing()) {
      dialog.show();
    }
  }


  @Override
  public final void onProgressUpdate(final Integer... progress) {
    super.onProgressUpdate(progress);
    // Update a ProgressBar here, or a ProgressDialog

    final ProgressDialog progressDialog = (ProgressDialog) params.dialog;
    // Uses a determinate 0–100 scale to match the percentages published by doInBackground.
    progressDialog.setIndeterminate(false);
    progressDialog.setMax(100);
    progressDialog.setProgress(progress[0]);
  }
}
