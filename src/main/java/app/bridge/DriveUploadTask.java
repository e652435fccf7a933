/*
 * Uploads each path in DriveActivity.selectedItems to Google Drive on a background thread, using
 * the credential the activity holds. onPreExecute shows the activity's progress dialog;
 * doInBackground builds a Drive client and creates one Drive file per path; onPostExecute closes
 * the dialog and, only if isUploading is true, reports success and clears the selection.
 * isUploading is the shared state: it is set true before each upload and set false on a consent
 * request, on a failed upload or when no client could be built.
 */
package app.bridge;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;

import java.io.IOException;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class DriveUploadTask extends AsyncTask {
    public final DriveActivity activity;

    public DriveUploadTask(DriveActivity driveActivity) {
        super();
        this.activity = driveActivity;
    }

    @Override
    public final Object doInBackground(Object[] lArr) {
        Void[] paramArrayOfVoid = (Void[]) lArr;
        Drive service = null;
        NetHttpTransport httpTransport = null;
        boolean uploadFailed = false;
        try {
            // If the transport cannot be made, httpTransport stays null, no client is built, and
            // the method returns early below.
            httpTransport = GoogleNetHttpTransport.newTrustedTransport();
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
        DriveActivity activity1 = this.activity;
        String applicationName = activity1.getResources().getString(R.string.app_name);
        try {
            GoogleSignIn.getLastSignedInAccount(activity1.activity);
            if (httpTransport != null) {
                service = new Drive.Builder(httpTransport, jsonFactory, activity1.credential).setApplicationName(applicationName).build();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // With no client nothing is uploaded. Returning null still reaches onPostExecute, which
        // closes the progress dialog; isUploading is false, so no success is shown.
        if (service == null) {
            activity1.isUploading = Boolean.FALSE;
            return null;
        }
        // For an empty selection the loop does nothing and isUploading keeps whatever value it
        // already had.
        for (int i = 0; i < activity1.selectedItems.size(); i++) {
            File fileMetadata = new File();
            // The Drive name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives
            // "a.jpg". A path with no slash keeps its whole string, because lastIndexOf gives -1
            // and substring(0) returns everything.
            fileMetadata.setName(((String) activity1.selectedItems.get(i)).substring(((String) activity1.selectedItems.get(i)).lastIndexOf("/") + 1));
            java.io.File filePath = new java.io.File((String) activity1.selectedItems.get(i));
            // Guessed from the file extension only; an unknown extension gives null.
            String contentType = URLConnection.guessContentTypeFromName(filePath.getPath());
            FileContent mediaContent = new FileContent(contentType, filePath);
            try {
                activity1.isUploading = Boolean.TRUE;
                // setFields("id") limits the reply to the new file's id.
                File file = service.files().create(fileMetadata, mediaContent).setFields("id").execute();
            } catch (UserRecoverableAuthIOException e2) {
                activity1.isUploading = Boolean.FALSE;
                // The exception carries an intent where the user can grant access. It is started
                // with request code 1, and the loop then goes on to the remaining paths.
                activity1.startActivityForResult(e2.getIntent(), 1);
            } catch (IOException e3) {
                // A failure on one path does not stop the others; the flag clears isUploading
                // once, after the loop.
                uploadFailed = true;
                e3.printStackTrace();
            }
        }
        if (uploadFailed) {
            activity1.isUploading = Boolean.FALSE;
        }
        return service;
    }

    @Override
    public final void onPostExecute(Object object) {
        Drive service = (Drive) object;
        final DriveActivity driveActivity = this.activity;
        driveActivity.progressDialog.dismiss();
        driveActivity.progressDialog.hide();
        // The success toast shows only while isUploading is still true. A consent request or a
        // failed upload clears it, and the selection then stays for another try.
        if (driveActivity.isUploading) {
            driveActivity.submitButton.setBackground(driveActivity.getDrawable(R.drawable.selector_border_background));
            Toast.makeText(driveActivity.activity, "Uploaded Successfully", Toast.LENGTH_SHORT).show();
            driveActivity.selectedItems = new ArrayList();
            driveActivity.viewPager.setAdapter(driveActivity.pagerAdapter);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.show();
    }
}
