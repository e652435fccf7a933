/*
 * Success callback for two flows, picked by type. Type 0 receives a signed-in Google account on
 * DriveActivity, builds an OAuth2 credential limited to the Drive files this app creates or opens,
 * and starts DriveUploadTask. Any other type receives no result value and resets
 * FilesUploadActivity's three labels and two inputs, then shows a short toast.
 */
package app.bridge;

import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;
import com.bramerel.gallery.secret.album.video.status.maker.uploadfiles.FilesUploadActivity;

import java.util.Collections;

public final class DriveSuccessListener implements OnSuccessListener {
    public final int type;
    public final BaseActivity activity;

    public DriveSuccessListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    public final void onSuccess(Object obj) {
        switch (type) {
            case 0:
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
                DriveActivity driveActivity = (DriveActivity) this.activity;
                // The credential must be in place before the task runs, because DriveUploadTask
                // builds its Drive client from activity.credential.
                driveActivity.credential = GoogleAccountCredential.usingOAuth2(driveActivity.activity, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                driveActivity.credential.setSelectedAccount(googleSignInAccount.getAccount());
                // execute runs the upload off the main thread, with its pre and post steps back on
                // it.
                new DriveUploadTask((DriveActivity) driveActivity).execute(new Void[0]);
                break;
            default:
                // The result is Void, so only the fact that the save succeeded matters.
                Void result = (Void) obj;
                FilesUploadActivity filesUploadActivity = (FilesUploadActivity) this.activity;
                filesUploadActivity.thumbText.setText("video Thumb image....");
                filesUploadActivity.linkText.setText("Video Link....");
                filesUploadActivity.zipText.setText("Zip File....");
                filesUploadActivity.primaryInput.setText("");
                filesUploadActivity.secondaryInput.setText("");
                Toast.makeText(filesUploadActivity, "save", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
