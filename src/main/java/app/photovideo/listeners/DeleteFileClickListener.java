/*
 * Handles the confirm button of a delete dialog in VideoAlbumActivity. It closes the dialog,
 * removes the video at the given position from the activity's list and deletes that file on disk.
 * It then removes the holder's item from the list as well and refreshes the adapter.
 */
package app.photovideo.listeners;

import common.ConnectivityMonitorFactory;

import util.AppCleaner;

import android.app.Dialog;
import android.view.View;

import app.gallery.data.MediaRecord;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {

    public final ConnectivityMonitorFactory holder;
    public final Dialog dialog;
    /**
     * Index into videoList as it stood when the dialog was built; it must still be in range at
     * click time, or remove throws IndexOutOfBoundsException.
     */
    public final int position;

    public DeleteFileClickListener(ConnectivityMonitorFactory connectivityMonitorFactory, Dialog dialog, int i) {
        this.holder = connectivityMonitorFactory;
        this.dialog = dialog;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // remove(position) returns the removed record, and its filePath names the file to delete.
        AppCleaner.deleteFile(new File(((VideoAlbumActivity) holder.owner).videoList.remove(position).filePath));
        ConnectivityMonitorFactory holder2 = holder;
        ((VideoAlbumActivity) holder2.owner).videoList.remove((MediaRecord) holder2.item);
        ((VideoAlbumActivity) holder.owner).adapter.notifyDataSetChanged();
    }
}
