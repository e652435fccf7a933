/*
 * Handles the floating player's buttons, chosen by the action code. Code 0 brings back the
 * full-screen VideoPlayerActivity at the service's playlist position and playback offset. Any
 * other code only tears the service down. Both paths end by calling the service's onDestroy
 * directly rather than through the framework lifecycle.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final ForegroundService service;

    public PlayerControlClickListener(ForegroundService foregroundService, int i) {
        this.action = i;
        this.service = foregroundService;
    }

    @Override
    public final void onClick(View v) {
        ForegroundService foregroundService = this.service;
        switch (action) {
            case 0:
                int songId = ForegroundService.position;
                // If the activity is visible, it is brought forward and then told where to play
                // through the static playAt. Otherwise it is launched with the playlist, index and
                // offset as extras; the isRunning branch and the fallback build the same intent.
                if (VideoPlayerActivity.isVisible) {
                    long currentPosition = ForegroundService.player.getCurrentPosition();
                    // The millisecond offset is narrowed to int, so values above
                    // Integer.MAX_VALUE, about 24.8 days, would wrap.
                    int currentPos = (int) currentPosition;
                    Intent intent = new Intent(foregroundService, VideoPlayerActivity.class);
                    intent.setAction("android.intent.action.MAIN");
                    intent.setFlags(268435456);
                    intent.putExtra("flag", 4);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    foregroundService.startActivity(intent);
                    int pos = ForegroundService.position;
                    // playAt is static and runs right after startActivity with the service's index
                    // and offset, without waiting for the activity to appear.
                    VideoPlayerActivity.playAt(pos, currentPos);
                    foregroundService.onDestroy();
                } else if (foregroundService.isRunning) {
                    long currentPosition2 = ForegroundService.player.getCurrentPosition();
                    Intent intent2 = new Intent(foregroundService, VideoPlayerActivity.class);
                    intent2.setAction("android.intent.action.MAIN");
                    intent2.setFlags(268435456);
                    intent2.putExtra("flag", 4);
                    intent2.addCategory("android.intent.category.HOME");
                    // In this branch the playlist travels as the videoList extra, together with
                    // position and currentPosition, instead of through playAt.
                    intent2.putStringArrayListExtra("videoList", foregroundService.paths);
                    intent2.putExtra("position", ForegroundService.position);
                    intent2.putExtra("currentPosition", (int) currentPosition2);
                    foregroundService.startActivity(intent2);
                    foregroundService.onDestroy();
                } else {
                    long currentPosition3 = ForegroundService.player.getCurrentPosition();
                    Intent intent3 = new Intent(foregroundService, VideoPlayerActivity.class);
                    intent3.setAction("android.intent.action.MAIN");
                    intent3.setFlags(268435456);
                    intent3.putExtra("flag", 4);
                    intent3.addCategory("android.intent.category.HOME");
                    intent3.putStringArrayListExtra("videoList", foregroundService.paths);
                    intent3.putExtra("position", ForegroundService.position);
                    intent3.putExtra("currentPosition", (int) currentPosition3);
                    foregroundService.startActivity(intent3);
                    foregroundService.onDestroy();
                }
                break;
            default:
                int currentIndex = ForegroundService.position;
                // Any other code closes the floating player without reopening the activity.
                foregroundService.onDestroy();
                break;
        }
    }
}
