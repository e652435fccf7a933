/*
 * Starts a fresh selection from the video album. On click it clears the shared isCacheReady flag,
 * turns off PhotoApp's isRefreshing, drops its currentTask and opens ImageSelectionActivity.
 */
package app.photovideo.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;

public final class OpenImageSelectionListener implements View.OnClickListener {

    public final VideoAlbumActivity activity;

    public OpenImageSelectionListener(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoApp.isCacheReady = false;
        PhotoApp.instance.isRefreshing = false;
        // Clearing currentTask removes the track that ActivityBackgroundTask action 0 stores
        // there.
        PhotoApp.instance.currentTask = null;
        Context context = activity;
        context.startActivity(new Intent(context, ImageSelectionActivity.class));
    }
}
