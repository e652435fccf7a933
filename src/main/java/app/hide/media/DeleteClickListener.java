/*
 * Runs the positive button of a confirmation dialog in one of two ways, picked by mode. Mode 0
 * deletes the file whose path is the payload, tells the app and the media scanner, and drops the
 * row from the owning list screen. Any other mode restores the payload PhotoDetails from the
 * recycle bin on a FullscreenActivity and reports the restored set as the activity result. Owner
 * and payload are cast unchecked, so their types must match the mode.
 */
package app.hide.media;

import app.bridge.MediaScanListener;
import app.recyclebin.RecycleBinFiles;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.FullscreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity;

import java.io.File;
import java.io.Serializable;

public final class DeleteClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects delete; every other value selects restore.
     */
    public final int mode;
    /**
     * Row index removed from the owning list; MediaOptionsDialog passes its itemKey here.
     */
    public final int position;
    public final Object owner;
    public final Serializable payload;

    public DeleteClickListener(Object owner, Serializable payload, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                String path = (String) this.payload;
                File file = new File(path);
                MediaOptionsDialog outer = (MediaOptionsDialog) this.owner;
                int position = this.position;
                // A file that is already gone counts as deleted; only a failed delete stops the
                // remaining steps.
                if (file.exists() && !file.delete()) {
                    break;
                }
                Context context = outer.activity;
                context.sendBroadcast(new Intent("updatePhoto"));
                context.sendBroadcast(new Intent("updateVideo"));

                MediaScannerConnection.scanFile(context,
                        new String[]{path},
                        new String[]{outer.mediaType + "/*"},
                        new MediaScanListener(2)
                );

                // Only photo and video list screens have their row removed; other activities get
                // only the broadcasts.
                if (context instanceof ListActivityPhoto) {
                    ListActivityPhoto photos = (ListActivityPhoto) context;
                    photos.photos.remove(position);
                    photos.adapter.notifyItemRemoved(position);
                }
                if (context instanceof ListVideoActivity) {
                    ListVideoActivity videos = (ListVideoActivity) context;
                    videos.videos.remove(position);
                    videos.adapter.notifyItemRemoved(position);
                }
                break;

            default:
                PhotoDetails details = (PhotoDetails) this.payload;
                String detailPath = details.getPath();
                File photoFile = new File(detailPath);
                boolean restored = false;
                FullscreenActivity fullscreen = (FullscreenActivity) this.owner;
                // restored stays false when the file is missing or the restore fails, and then
                // nothing on screen changes.
                if (photoFile.exists()) {
                    restored = RecycleBinFiles.restore(photoFile);
                }
                if (restored) {
                    // Removal is by object while the notify uses the stored position, so both must
                    // refer to the same row.
                    fullscreen.photoList.remove(details);
                    fullscreen.adapter.notifyItemRemoved(this.position);
                    fullscreen.restoredList.add(details);

                    Intent result = new Intent();
                    // The whole restored list goes back as JSON with RESULT_OK, so each
                    // restore replaces the previous result.
                    result.putExtra("list", new Gson().toJson(fullscreen.restoredList));
                    fullscreen.setResult(Activity.RESULT_OK, result);
                }
                break;
        }
    }
}
