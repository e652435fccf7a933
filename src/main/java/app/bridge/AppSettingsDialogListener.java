/*
 * Dialog button handler that opens the system details screen for this app's own package, then
 * cancels the dialog. The screen is started for a result with the request code given at
 * construction, so MainActivity's onActivityResult receives that code when the user comes back.
 */
package app.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int requestCode;

    public AppSettingsDialogListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.requestCode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoApp mainApp = PhotoApp.instance;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        MainActivity mainActivity = this.activity;
        // The details-settings action reads the "package" scheme plus the package name to pick
        // which app to show.
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivityForResult(intent, this.requestCode);
        dialogInterface.cancel();
    }
}
