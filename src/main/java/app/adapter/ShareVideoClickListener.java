/*
 * Opens VideoShareActivity for the video at a fixed list position and passes it that video's file
 * path. The activity is reached through the adapter's AlbumHost data source. The position must
 * still be valid in videoList when the click arrives.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.album.AlbumHost;
import app.gallery.data.MediaRecord;
import app.viewpager.tabs.MultiTypeAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoShareActivity;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final int position;

    public ShareVideoClickListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.host = multiTypeAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) ((AlbumHost) this.host.dataSource).activity;
        Intent intent = new Intent(videoAlbumActivity, VideoShareActivity.class);
        intent.setFlags(268435456);
        intent.addFlags(67108864);
        // The path is sent under the standard android.intent.extra.TEXT key, which is where
        // VideoShareActivity has to read it.
        intent.putExtra("android.intent.extra.TEXT", ((MediaRecord) videoAlbumActivity.videoList.get(this.position)).filePath);
        videoAlbumActivity.startActivity(intent);
    }
}
