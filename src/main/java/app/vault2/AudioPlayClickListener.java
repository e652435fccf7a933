/*
 * Play-button handler that resumes the activity's shared MediaPlayer and switches the two control
 * icons.
 */
package app.vault2;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;

/**
 * Starts audio playback and swaps the play button for the pause button.
 */
public final class AudioPlayClickListener implements View.OnClickListener {

    public final ListActivityAudio audioActivity;

    public AudioPlayClickListener(ListActivityAudio audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onClick(View v) {
        ListActivityAudio activity = audioActivity;
        activity.mediaPlayer.start();
        // 8 is View.GONE and 0 is View.VISIBLE: menuIcon hides and checkIcon shows, the reverse of
        // the pause handler.
        activity.binding.menuIcon.setVisibility(8);
        activity.binding.checkIcon.setVisibility(0);
    }
}
