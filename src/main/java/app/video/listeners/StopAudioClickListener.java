package app.video.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * Click listener for the Stop Audio button in VideoEditorActivity.
 * Stops the custom audio MediaPlayer and restores the original video volume.
 */
public final class StopAudioClickListener implements View.OnClickListener {

    public final VideoEditorActivity activity;

    public StopAudioClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideoEditorActivity activity = this.activity;
        activity.addAudioLayout.setVisibility(View.VISIBLE);
        activity.selectedAudioLayout.setVisibility(View.GONE);
        // Full volume is restored because the player is muted whenever custom audio exists.
        activity.player.setVolume(1.0f);
        activity.audioPath = "";
        // Clearing the field stops VideoEditorPlayerListener from starting it or muting the player
        // again.
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            activity.mediaPlayer = null;
        }
    }
}
