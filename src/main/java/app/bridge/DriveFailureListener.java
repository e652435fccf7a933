/*
 * Failure callback for a Play services task: it reads the exception's message and does nothing
 * else, so a failure leaves the screen as it was.
 */
package app.bridge;

import com.google.android.gms.tasks.OnFailureListener;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;

public final class DriveFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exception) {
        int default_pos = DriveActivity.DEFAULT_POSITION;
        exception.getMessage();
    }
}
