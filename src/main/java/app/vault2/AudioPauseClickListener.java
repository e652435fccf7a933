package app.vault2;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;

/**
 * Pauses audio playback and shows the play button when the pause
 * button is tapped.
 */
public final class AudioPauseClickListener implements View.OnClickListener {

    public final ListActivityAudio audioActivity;

    public AudioPauseClickListener(ListActivityAudio audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onClick(View v) {
        ListActivityAudio activity = audioActivity;
        // pause() keeps the position for the next start(); the buttons swap back, play VISIBLE,
        // pause GONE.
        activity.mediaPlayer.pause();
        activity.binding.menuIcon.setVisibility(0);
        activity.binding.checkIcon.setVisibility(8);
    }
}
