/*
 * Handles clicks on the video editor screen, and the id given at construction picks the action.
 * Ids 0 and 1 switch between the audio and video tabs, and the video tab also opens a video
 * picker. Id 2 goes back. Id 3 pauses playback, shows the progress dialog and starts an export
 * task. Id 4 retries the player after an error. Any other id shows a full-screen exit confirmation
 * while progress is below 100.
 */
package app.video.listeners;

import app.bridge.DismissDialogClickListener;
import app.bridge.ExitConfirmListener;
import app.util.gl.BackgroundTask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * Click listener for VideoEditorActivity.
 * Handles all UI interactions on the video editor screen.
 */
public final class VideoEditorClickListener implements View.OnClickListener {

    /**
     * Values 0 to 4 pick a specific action, and any other value falls through to the exit
     * confirmation branch.
     */
    public final int actionId;
    public final VideoEditorActivity activity;

    public VideoEditorClickListener(VideoEditorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditorActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.audioTab.setBackgroundResource(R.drawable.music);
                activity.videoTab.setBackgroundResource(R.drawable.video);
                activity.audioTabText.setTextColor(activity.getColor(R.color.selected));
                activity.videoTabText.setTextColor(activity.getColor(R.color.unselected));
                activity.audioOptions.setVisibility(View.VISIBLE);
                activity.videoOptions.setVisibility(View.GONE);
                return;
            case 1:
                activity.audioTab.setBackgroundResource(R.drawable.video);
                activity.videoTab.setBackgroundResource(R.drawable.music);
                activity.videoTabText.setTextColor(activity.getColor(R.color.selected));
                activity.audioTabText.setTextColor(activity.getColor(R.color.unselected));
                Dialog dialog = activity.progressDialog;
                // The picker opens only when no progress dialog is showing, so a tap during export
                // only restyles the tabs.
                if (dialog == null || !dialog.isShowing()) {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 1001);
                        return;
                    }
                    Intent chooserIntent = new Intent();
                    chooserIntent.setType("video/*");
                    chooserIntent.setAction("android.intent.action.GET_CONTENT");
                    activity.startActivityForResult(
                            Intent.createChooser(chooserIntent, activity.getString(R.string.select_video)), 1001);
                    return;
                }
                return;
            case 2:
                String str = VideoEditorActivity.TAG;
                activity.onBackPressed();
                return;
            case 3:
                String str2 = VideoEditorActivity.TAG;
                // Playback is paused before the export begins.
                activity.player.setPlayWhenReady(false);
                activity.player.getPlaybackState();
                Dialog dialog2 = activity.progressDialog;
                if (dialog2 != null) {
                    dialog2.isShowing();
                }
                Dialog dialog3 = activity.progressDialog;
                // If progressDialog is null the export still starts, just without a dialog.
                if (dialog3 != null && !dialog3.isShowing()) {
                    activity.progressDialog.show();
                }
                // Kept in exportTask so the activity holds a reference to the running export.
                activity.exportTask = new BackgroundTask(activity, 2);
                activity.exportTask.execute(new Void[0]);
                return;
            case 4:
                activity.errorLayout.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.VISIBLE);
                // Retry path: the error layout is hidden and the loading view shown before
                // initPlayer runs.
                activity.initPlayer();
                return;
            default:
                String str3 = VideoEditorActivity.TAG;
                try {
                    // At 100 or more the tap does nothing, because the confirmation appears only
                    // while progress is below 100.
                    if (activity.progressView.getProgress() < 100.0d) {
                        Dialog dialog4 = new Dialog(activity.context, android.R.style.Theme_NoTitleBar_Fullscreen);
                        dialog4.setContentView(R.layout.aoutputback);
                        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // Not cancelable, so back and outside taps leave it open; close and No
                        // dismiss it, and Yes goes to ExitConfirmListener with the activity and
                        // dialog.
                        dialog4.setCancelable(false);
                        dialog4.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogClickListener(dialog4, 6));
                        dialog4.findViewById(R.id.btnYes).setOnClickListener(new ExitConfirmListener(2, activity, dialog4));
                        dialog4.findViewById(R.id.btnNo).setOnClickListener(new DismissDialogClickListener(dialog4, 5));
                        if (!dialog4.isShowing()) {
                            dialog4.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
