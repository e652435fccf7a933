/*
 * Click handler for three MainActivity actions chosen by type. Type 0 passes the click and its
 * view to MainActivity.handleClick, type 1 opens BillingActivity, and any other type opens
 * DriveActivity.
 */
package app.bridge;

import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

public final class MainClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity obj, int i) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        MainActivity obj = this.activity;
        switch (type) {
            case 0:
                MainActivity.handleClick(obj, view);
                break;
            case 1:
                boolean z = MainActivity.isSelectionMode;
                obj.getClass();
                // The intent uses the activity's mainActivity field as its context, and the new
                // screen opens on top of MainActivity.
                obj.startActivity(new Intent(obj.mainActivity, BillingActivity.class));
                break;
            default:
                boolean z2 = MainActivity.isSelectionMode;
                obj.getClass();
                obj.startActivity(new Intent(obj.mainActivity, DriveActivity.class));
                break;
        }
    }
}
