/*
 * Confirms leaving the video-creation screen. It closes the dialog, drops the app's pending items,
 * sets the shared isCacheReady flag to true, cancels the notification with id 1001 and finishes
 * the activity.
 */
package app.photovideo.listeners;

import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity;

public final class ExitConfirmClickListener implements View.OnClickListener {

    public final VideoCreateActivity activity;
    public final Dialog dialog;

    public ExitConfirmClickListener(VideoCreateActivity videoCreateActivity, Dialog dialog) {
        this.activity = videoCreateActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        VideoCreateActivity videoCreateActivity = activity;
        videoCreateActivity.photoApp.pendingItems.clear();
        PhotoApp.isCacheReady = true;
        ((NotificationManager) videoCreateActivity.getSystemService("notification")).cancel(1001);
        videoCreateActivity.finish();
    }
}
