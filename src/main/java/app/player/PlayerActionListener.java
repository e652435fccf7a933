/*
 * A single click listener serves several buttons on the video player screen, with the action code
 * given at construction choosing the behaviour. Codes 0 and 1 swap the next and prev buttons and
 * log an analytics event. Code 2 hands playback to the floating ForegroundService. Code 3 swaps
 * play and pause and may change orientation. Code 4, code 5 and any other value change the
 * requested orientation and swap the forward and backward time views.
 */
package app.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.google.android.exoplayer2.BasePlayer;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

public final class PlayerActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value above 5 falls to the default branch.
     */
    public final int action;
    public final VideoPlayerActivity activity;

    public PlayerActionListener(VideoPlayerActivity videoPlayerActivity, int i) {
        this.action = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (action) {
            case 0:
                boolean z = VideoPlayerActivity.isVisible;
                videoPlayerActivity.getClass();
                VideoPlayerActivity.next.setVisibility(View.VISIBLE);
                VideoPlayerActivity.prev.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // Every logging case uses the same event name, select_content, and is told apart
                // only by its bundle key.
                bundle.putString("Selected_favourite_from_listing ", String.valueOf(1));
                videoPlayerActivity.analytics.logEvent("select_content", bundle);
                break;
            case 1:
                boolean z3 = VideoPlayerActivity.isVisible;
                videoPlayerActivity.getClass();
                VideoPlayerActivity.prev.setVisibility(View.VISIBLE);
                VideoPlayerActivity.next.setVisibility(View.GONE);
                Bundle bundle3 = new Bundle();
                bundle3.putString("Deselected_favourite_from_listing ", String.valueOf(1));
                videoPlayerActivity.analytics.logEvent("select_content", bundle3);
                break;
            case 2:
                boolean z5 = VideoPlayerActivity.isVisible;
                SharedPreferences sharedPreferences = videoPlayerActivity.getSharedPreferences("MY_PREFS", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Marks the intro as seen, which makes ControllerVisibilityListener keep the
                // gesture overlay hidden.
                edit.putString("introStatus", "1");
                edit.apply();
                // The resume offset is taken only while the player is playing; a paused player
                // hands over from 0.
                long currentPosition = VideoPlayerActivity.player.isPlaying() ? VideoPlayerActivity.player.getCurrentPosition() : 0L;
                // If the service is already running, nothing is started and the activity stays
                // open. Only the button swap and the log below run.
                if (!ForegroundServiceHelper.isServiceRunning(videoPlayerActivity)) {
                    // Without overlay permission, the system settings screen for this package
                    // opens with request code 12345, and playback is left untouched.
                    if (!Settings.canDrawOverlays(VideoPlayerActivity.appContext)) {
                        videoPlayerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + videoPlayerActivity.getPackageName())), 12345);
                    } else {
                        // The window index and offset are read here, before the player is paused
                        // and released just below.
                        ForegroundServiceHelper.startForegroundPlayer(VideoPlayerActivity.player.getCurrentWindowIndex(), VideoPlayerActivity.playlist, currentPosition, videoPlayerActivity.getApplicationContext());
                        BasePlayer basePlayer = VideoPlayerActivity.player;
                        if (basePlayer != null) {
                            basePlayer.pause();
                            VideoPlayerActivity.player.release();
                        }
                        // The activity finishes once the service owns playback. The button swap
                        // and log after this if still run on the finishing activity.
                        videoPlayerActivity.finish();
                    }
                }
                videoPlayerActivity.pause.setVisibility(View.GONE);
                videoPlayerActivity.play.setVisibility(View.VISIBLE);
                Bundle bundle5 = new Bundle();
                bundle5.putString("Selected_MiniPLayer_from_listing  ", String.valueOf(123456));
                videoPlayerActivity.analytics.logEvent("select_content", bundle5);
                break;
            case 3:
                // Case 3 returns without logging an event.
                videoPlayerActivity.play.setVisibility(View.GONE);
                videoPlayerActivity.pause.setVisibility(View.VISIBLE);
                int i = videoPlayerActivity.getResources().getConfiguration().orientation;
                // A change is requested only when the current orientation code is 2; otherwise
                // only the button swap takes effect.
                if (i == 2) {
                    videoPlayerActivity.setRequestedOrientation(1);
                    return;
                }
                return;
            case 4:
                boolean z7 = VideoPlayerActivity.isVisible;
                // Orientation 0 is requested only when the configuration reports 1, so repeated
                // presses do not re-request it.
                if (videoPlayerActivity.getResources().getConfiguration().orientation == 1) {
                    videoPlayerActivity.setRequestedOrientation(0);
                }
                videoPlayerActivity.backwardTime.setVisibility(View.GONE);
                videoPlayerActivity.forwardTime.setVisibility(View.VISIBLE);
                break;
            case 5:
                boolean z9 = VideoPlayerActivity.isVisible;
                // Unlike case 4, orientation 1 is requested unconditionally and an event is
                // logged.
                videoPlayerActivity.setRequestedOrientation(1);
                videoPlayerActivity.forwardTime.setVisibility(View.GONE);
                videoPlayerActivity.backwardTime.setVisibility(View.VISIBLE);
                Bundle bundle7 = new Bundle();
                bundle7.putString("Selected_potriat_from_listing ", String.valueOf(123456));
                bundle7.putString("Screen_Status ", String.valueOf(123));
                videoPlayerActivity.analytics.logEvent("select_content", bundle7);
                break;
            default:
                boolean z11 = VideoPlayerActivity.isVisible;
                // The default branch requests orientation 0 unconditionally and shows the forward
                // view, mirroring case 5 without logging.
                videoPlayerActivity.setRequestedOrientation(0);
                videoPlayerActivity.forwardTime.setVisibility(View.VISIBLE);
                videoPlayerActivity.backwardTime.setVisibility(View.GONE);
                break;
        }
    }
}
