/*
 * Routes a MediaPlayer completion to one of two activities by a type code: 0 tells
 * MusicListActivity that playback finished, and any other value restarts SaveVideoFileActivity's
 * video view so it plays again.
 */
package app.photovideo.listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity;

public final class ActivityCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Must match the activity's class: 0 needs a MusicListActivity and anything else a
     * SaveVideoFileActivity, or the cast in onCompletion throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ActivityCompletionListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (type) {
            case 0:
                MusicListActivity musicListActivity = (MusicListActivity) activity;
                musicListActivity.onPlaybackCompleted();
                break;
            default:
                SaveVideoFileActivity saveVideoFileActivity = (SaveVideoFileActivity) activity;
                saveVideoFileActivity.videoView.start();
                break;
        }
    }
}
