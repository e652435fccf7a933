package app.photovideo.listeners;

import android.content.DialogInterface;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity;

/**
 * Stops the loading (keepLoading) when the dialog is cancelled, for example by back press or an outside touch.
 */
public final class MusicListCancelListener implements DialogInterface.OnCancelListener {

    public final MusicListActivity activity;

    public MusicListCancelListener(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.keepLoading = false;
    }
}
