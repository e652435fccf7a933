package app.vault2;

import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;

import java.io.IOException;

/**
 * Advances playback to the next audio track when the next button is tapped.
 *
 * Updates the track name label, switches the play/pause state, and
 * hides/shows the next/previous buttons depending on which end of the list is
 * reached.
 */
public final class AudioNextClickListener implements View.OnClickListener {

    public final ListActivityAudio audioActivity;

    public AudioNextClickListener(ListActivityAudio audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onClick(View v) {
        ListActivityAudio activity = audioActivity;
        // Reads index currentIndex + 1, so this handler must not run on the last track; hiding the
        // next button keeps that true.
        String nextFilePath = ((PhotoDetails) activity.items.get(activity.currentIndex + 1)).getPath();
        String nextTrackName = ((PhotoDetails) activity.items.get(activity.currentIndex + 1)).getName();

        activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // reset() returns the player to idle, which setDataSource needs before a new source.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(activity.getApplicationContext(), Uri.parse(nextFilePath));
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            activity.binding.menuIcon.setVisibility(View.VISIBLE);
            activity.binding.checkIcon.setVisibility(View.GONE);
            return;
        }
        activity.binding.subtitleText.setText(nextTrackName);

        activity.currentIndex++;
        activity.binding.menuIcon.setVisibility(View.GONE);
        activity.binding.checkIcon.setVisibility(View.VISIBLE);

        // Hide the next button at the last index and the previous button at index 0.
        if (activity.items.size() == activity.currentIndex + 1) {
            activity.binding.actionIcon.setVisibility(View.GONE);
        } else {
            activity.binding.actionIcon.setVisibility(View.VISIBLE);
        }
        if (activity.currentIndex == 0) {
            activity.binding.deleteIcon.setVisibility(View.GONE);
        } else {
            activity.binding.deleteIcon.setVisibility(View.VISIBLE);
        }
    }
}
