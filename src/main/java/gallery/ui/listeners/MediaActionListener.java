/*
 * Handles a dialog button that deletes selected media. Action 0 treats the activity as a photo
 * folder screen: it looks up each selected item's position in that screen's photo list and starts
 * a FileOperationTask on those entries, with the activity as both context and callback. Any other
 * action treats the activity as a video folder screen and removes the selected videos from its
 * list and grid in place, then broadcasts an update.
 */
package gallery.ui.listeners;

import app.backup.FileOperationTask;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaActionListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the photo path and any other value the video path; the activity must be of the
     * matching screen type or the cast throws.
     */
    public final int action;
    public final BaseActivity activity;
    /**
     * Shared with the caller: the video path reverses and then clears this very list, so the
     * caller sees it emptied.
     */
    public final ArrayList<PhotoDetails> items;

    public MediaActionListener(BaseActivity activity, ArrayList<PhotoDetails> items, int type) {
        this.action = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        ArrayList<PhotoDetails> items = this.items;
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                ArrayList<Object> visibleList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // Each stored position indexes the activity's photos list, so it must still be
                    // valid there when the button is pressed.
                    visibleList.add(((PhotoDetails) ((PhotosByFolderActivity) activity).photos.get(items.get(i).getPosition())));
                }
                PhotosByFolderActivity photoActivity = (PhotosByFolderActivity) activity;
                photoActivity.deleteTask = new FileOperationTask(photoActivity, visibleList, photoActivity);
                photoActivity.deleteTask.start();
                return;
            default:
                int requestCode = VideosByFolderActivity.DEFAULT_VALUE;
                VideosByFolderActivity videosActivity = (VideosByFolderActivity) activity;
                videosActivity.clearSelection();
                VideosByFolderActivity.exitSelectionMode(videosActivity);
                // Remove from the highest position down so earlier removals don't shift later ones
                Collections.reverse(items);
                for (PhotoDetails photo : items) {
                    MediaScannerConnection.scanFile(videosActivity, new String[]{photo.getPath()}, null, null);
                    // Assuming the selection was in ascending order, with positions 2 and 5 index
                    // 5 is removed first, so index 2 still points at its item.
                    videosActivity.videos.remove(photo.getPosition());
                    videosActivity.videoGridAdapter.notifyItemRemoved(photo.getPosition());
                }
                videosActivity.videoGridAdapter.selectionMode = false;
                items.clear();
                videosActivity.sendBroadcast(new Intent("updateVideo"));
                return;
        }
    }
}
