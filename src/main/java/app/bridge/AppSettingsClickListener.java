/*
 * Sends the user to this app's page in the system settings. It builds an
 * APPLICATION_DETAILS_SETTINGS intent and starts it for a result. The two branches differ only in
 * the request code, which Android hands back to MainActivity with the result.
 */
package app.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

/*
 * Dialog button listener that opens this app's page in the system settings and
 * cancels the dialog. The mode selects the request code (101 or 102).
 */
public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Zero selects request code 101; any nonzero value selects 102.
     */
    public final int mode;
    public final MainActivity activity;

    public AppSettingsClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.mode != 0) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            MainActivity mainActivity = this.activity;
            // Uri.fromParts with the "package" scheme yields package:<name>, which the settings
            // screen uses to pick the app.
            intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
            mainActivity.startActivityForResult(intent, 102);
            // cancel() rather than dismiss() also fires any cancel listener set on the dialog.
            dialog.cancel();
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        MainActivity mainActivity = this.activity;
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivityForResult(intent, 101);
        dialog.cancel();
    }
}
