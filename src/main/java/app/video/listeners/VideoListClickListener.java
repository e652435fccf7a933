/*
 * Handles two kinds of clicks on the video list screen. Action 0 goes to the activity's back
 * handling. Any other action dismisses the progress dialog and marks the matching task as
 * cancelled while holding the task set's lock. It then deletes the file of the video at the
 * current position.
 */
package app.video.listeners;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoListActivity;

import app.brush.EditorTools;
import app.brush.source.BrushSourceItem;
import cache.CacheRequest;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Click listener for VideoListActivity.
 * Action 0 is handled by the activity; otherwise the pending task is
 * cancelled and the video file is deleted.
 */
public final class VideoListClickListener implements View.OnClickListener {

    /**
     * 0 means back, and every other value runs the cancel-and-delete path.
     */
    public final int action;
    public final VideoListActivity activity;

    public VideoListClickListener(VideoListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoListActivity.onBackClicked(activity);
                return;
            default:
                VideoListActivity activity = this.activity;
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                CacheRequest cacheRequest = activity.request;
                // With no request there is nothing to cancel, but the file below is still deleted.
                if (cacheRequest != null) {
                    int i = activity.requestId;
                    EditorTools concurrentTasksManager = (EditorTools) cacheRequest.taskManager;
                    HashSet hashSet = (HashSet) concurrentTasksManager.getField1();
                    // Iteration holds the set's monitor, which excludes any other code
                    // synchronized on the same set.
                    synchronized (hashSet) {
                        Iterator it = ((HashSet) concurrentTasksManager.getField1()).iterator();
                        while (it.hasNext()) {
                            BrushSourceItem fFmpegTask = (BrushSourceItem) it.next();
                            // Only the first task whose id equals requestId is flagged; it just
                            // gets cancelled set and stays in the set.
                            if (fFmpegTask.id == i) {
                                fFmpegTask.cancelled = true;
                                break;
                            }
                        }
                    }
                }
                // The file is the current item's title under the app data directory, and position
                // must be a valid index into videoList or get throws.
                File file = new File(activity.getDataDir(),
                        ((VideoviewModel) activity.videoList.get(activity.position)).getTitle());
                File file2 = new File(file.getAbsolutePath());
                VideoListActivity.deleteVideoFile(file2);
                return;
        }
    }
}
