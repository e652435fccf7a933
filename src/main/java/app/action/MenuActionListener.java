package app.action;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.work.x_2;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;

import app.gallery.data.MediaRecord;

import java.io.File;

/**
 * Written from its caller (ShowPopupMenuClickListener, kind 6): the popup menu of one video of the
 * made-videos album. Share sends the file; delete removes it from storage and from the list.
 */
public final class MenuActionListener implements PopupMenu.OnMenuItemClickListener {
    public final Activity activity;
    public final int kind;
    public final MediaRecord record;
    public final boolean flag;

    public MenuActionListener(Activity activity, int kind, MediaRecord record, boolean flag) {
        this.activity = activity;
        this.kind = kind;
        this.record = record;
        this.flag = flag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) activity;
        if (item.getItemId() == R.id.share) {
            x_2.F(videoAlbumActivity, record.filePath, "video/*");
        } else if (item.getItemId() == R.id.delete) {
            if (new File(record.filePath).delete()) {
                MediaScannerConnection.scanFile(videoAlbumActivity, new String[]{record.filePath}, null, null);
                videoAlbumActivity.videoList.remove(record);
                videoAlbumActivity.adapter.notifyDataSetChanged();
            }
        }
        return true;
    }
}
