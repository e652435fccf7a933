package app.adapter;

import app.action.MenuActionListener;
import app.album.AlbumHost;
import app.gallery.data.MediaRecord;
import app.viewpager.tabs.MultiTypeAdapter;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;

public final class ShowPopupMenuClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final int position;

    public ShowPopupMenuClickListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.host = multiTypeAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Requires the adapter's dataSource to be an AlbumHost whose activity is a
        // VideoAlbumActivity.
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) ((AlbumHost) this.host.dataSource).activity;
        PopupMenu popupMenu = new PopupMenu(videoAlbumActivity, view);
        new SupportMenuInflater(videoAlbumActivity).inflate(R.menu.popup_menulist, (MenuBuilder) popupMenu.getMenu());
        // With no videos the click shows nothing. Otherwise the position must be below the list
        // size, or get throws.
        if (videoAlbumActivity.videoList.size() > 0) {
            // The menu listener is bound to the record at this position, with the values 6 and
            // false.
            popupMenu.setOnMenuItemClickListener(new MenuActionListener(videoAlbumActivity, 6, (MediaRecord) videoAlbumActivity.videoList.get(this.position), false));
            // show the popup anchored to the clicked view
            // PopupMenu.show(), which the shrunk build had inlined: a popup already showing is
            // left as is, and it shows at offset 0, 0 from the clicked view.
            popupMenu.show();
        }
    }
}
