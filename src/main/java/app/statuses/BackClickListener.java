/*
 * Click handler that treats a tap on its view like the back key by calling onBackPressed on the
 * StatusVideoPlayer it was built with.
 */
package app.statuses;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.StatusVideoPlayer;

public final class BackClickListener implements View.OnClickListener {
    public final StatusVideoPlayer activity;

    public BackClickListener(StatusVideoPlayer statusVideoPlayer) {
        this.activity = statusVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
