/*
 * Click handler that takes the page currently shown in the full-screen pager and starts playback
 * of that one path. It reaches the activity through the adapter passed in, wraps the selected path
 * in a one-element list, and then branches on a service-running check between starting the player
 * activity and handing the list to the running service. Lookup and start failures of the listed
 * kinds are caught and ignored.
 */
package app.gallery2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.player.ForegroundServiceHelper;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * Plays the photo currently shown in the full-screen pager, either by opening
 * {@link VideoPlayerActivity} or by handing it to an already-running
 * {@link ForegroundService}, depending on {@link ForegroundServiceHelper#isServiceRunning}.
 */
public final class PagerPlayClickListener implements View.OnClickListener {

    public final FullScreenPagerAdapter pagerAdapter;

    public PagerPlayClickListener(FullScreenPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        FullScreenImageActivity activity = pagerAdapter.activity;
        // The adapter may carry no activity; the click then does nothing.
        if (activity == null) {
            return;
        }

        try {
            ArrayList<String> videoList = new ArrayList<>();
            // The index is the pager's current page at click time, so it follows swipes; an index
            // outside the activity's list throws and lands in the catch below.
            videoList.add(((PhotoDetails) activity.photos.get(activity.binding.content.getCurrentItem()))
                    .getPath());
            boolean running = ForegroundServiceHelper.isServiceRunning(
                    activity);
            if (!running) {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                // Start position and current position are both 0 because the list holds only this
                // one path; flag 4 is passed through to the player unchanged.
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("videoList", videoList);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("flag", 4);
                activity.startActivity(intent);
            } else {
                // The running service gets the same one-item list, with index and offset 0.
                ForegroundService.startPlayback(videoList, 0, 0);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException |
                 NullPointerException | ActivityNotFoundException e) {
            // Best-effort: a missing file or unresolvable activity must not crash the host.
        }
    }
}
