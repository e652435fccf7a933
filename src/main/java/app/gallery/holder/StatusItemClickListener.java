/*
 * Click handler for the play, delete and share buttons of one full-view page, acting on the item
 * at index in the pager adapter. Every action follows the adapter's rule: a non-empty URI list
 * means the item is uris[index], otherwise files[index]. Play and share choose between URI and
 * file variants of the same operation, and a successful delete is reported back to the host
 * activity with the index and the mode.
 */
package app.gallery.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.files.CurrentVideoHolder;
import app.player.ForegroundServiceHelper;

import files.FileUtils;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.StatusVideoPlayer;

import java.io.File;
import java.util.ArrayList;

public final class StatusItemClickListener implements View.OnClickListener {
    // 0 plays the item, 1 deletes it, anything else hands it to CurrentVideoHolder
    public final int action;
    public final FullViewPagerAdapter adapter;
    public final int index;

    public StatusItemClickListener(FullViewPagerAdapter adapter, int index, int action) {
        this.action = action;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FullViewPagerAdapter adapter = this.adapter;
                ArrayList uris = adapter.uris;
                int size = uris.size();
                int i = this.index;
                Context activity = adapter.activity;
                // Status URIs open in StatusVideoPlayer with the URI passed as a string; local
                // files go to the running playback service, or to VideoPlayerActivity at item 0
                // with flag 4 when the service is not running.
                if (size > 0) {
                    Intent intent = new Intent(activity, StatusVideoPlayer.class);
                    intent.putExtra("uri", ((Uri) uris.get(i)).toString());
                    activity.startActivity(intent);
                    return;
                }
                ArrayList<String> videoList = new ArrayList<>();
                videoList.add(((File) adapter.files.get(i)).getPath());
                if (!ForegroundServiceHelper.isServiceRunning(activity)) {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("videoList", videoList);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("flag", 4);
                    activity.startActivity(intent);
                    return;
                }
                ForegroundService.startPlayback(videoList, 0, 0);
                return;
            }
            case 1: {
                FullViewPagerAdapter adapter = this.adapter;
                ArrayList uris = adapter.uris;
                boolean hasUris = uris.size() > 0;
                ArrayList files = adapter.files;
                int i = this.index;
                // URI items are deleted through FileUtils on the file at the URI's path, file
                // items through File.delete; either way a false result ends the click with no
                // message.
                boolean delete = hasUris ? FileUtils.delete(new File(((Uri) uris.get(i)).getPath()).getAbsoluteFile()) : ((File) files.get(i)).delete();
                if (delete) {
                    // The host is told the index and the mode, "uri" or "file", only after a
                    // successful delete.
                    adapter.host.onItemDeleted(i, uris.size() > 0 ? "uri" : "file");
                }
                return;
            }
            default: {
                FullViewPagerAdapter adapter = this.adapter;
                ArrayList files = adapter.files;
                int i = this.index;
                // Exact, case-sensitive .mp4 check on the URI string or file name; any other
                // extension is opened as an image. Names must contain a dot, or substring throws.
                String name = adapter.uris.size() > 0 ? ((Uri) adapter.uris.get(i)).toString() : ((File) files.get(i)).getName();
                // For example "clip.mp4" takes the video share path, while "photo.jpg" or
                // "clip.MP4" takes the image share path.
                if (name.substring(name.lastIndexOf(".")).equals(".mp4")) {
                    ArrayList uris = adapter.uris;
                    FullViewDataActivity fullViewDataActivity = adapter.activity;
                    if (uris.size() > 0) {
                        CurrentVideoHolder.shareVideoUri(fullViewDataActivity, (Uri) uris.get(i));
                        return;
                    } else {
                        CurrentVideoHolder.shareVideoFile(fullViewDataActivity, ((File) files.get(i)).getPath());
                        return;
                    }
                }
                ArrayList uris = adapter.uris;
                FullViewDataActivity fullViewDataActivity = adapter.activity;
                if (uris.size() > 0) {
                    CurrentVideoHolder.shareImageUri(fullViewDataActivity, (Uri) uris.get(i));
                    return;
                } else {
                    CurrentVideoHolder.shareImageFile(fullViewDataActivity, ((File) files.get(i)).getPath());
                    return;
                }
            }
        }
    }
}
