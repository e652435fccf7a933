/*
 * Previous-track handler that works on the activity's shared items list, currentIndex and
 * MediaPlayer. It reads the path and name of the entry before currentIndex and reloads the player
 * with that path. Only when this succeeds does it update the label, decrement currentIndex and set
 * the visibility of the navigation icons.
 */
package app.vault2;

import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;

import java.io.IOException;

/**
 * Steps playback back to the previous audio track when the previous button
 * is tapped.
 */
public final class AudioPreviousClickListener implements View.OnClickListener {

    public final ListActivityAudio audioActivity;

    public AudioPreviousClickListener(ListActivityAudio audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onClick(View v) {
        ListActivityAudio activity = audioActivity;
        // Precondition: currentIndex is at least 1, because index 0 would ask for entry -1; the
        // icon logic below hides deleteIcon at index 0.
        String prevFilePath = ((PhotoDetails) activity.items.get(activity.currentIndex - 1)).getPath();
        String prevTrackName = ((PhotoDetails) activity.items.get(activity.currentIndex - 1)).getName();

        activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // reset returns the player to its idle state, so a new data source can be set even
            // while a track is playing.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(activity.getApplicationContext(), Uri.parse(prevFilePath));
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (IOException e) {
            // On failure the index and label stay on the old track, and the icons switch to the
            // paused look.
            e.printStackTrace();
            activity.binding.menuIcon.setVisibility(View.VISIBLE);
            activity.binding.checkIcon.setVisibility(View.GONE);
            return;
        }
        activity.binding.subtitleText.setText(prevTrackName);
        activity.binding.menuIcon.setVisibility(View.GONE);
        activity.binding.checkIcon.setVisibility(View.VISIBLE);

        // Hide the previous button when back at index 0; show the next button
        // whenever a next track exists.
        activity.currentIndex--;
        if (activity.currentIndex == 0) {
            activity.binding.deleteIcon.setVisibility(View.GONE);
        } else {
            activity.binding.deleteIcon.setVisibility(View.VISIBLE);
        }
        // Example: with 5 items and currentIndex moving from 4 to 3, 5 is not 3 + 1, so the next
        // button is shown again.
        if (activity.items.size() == activity.currentIndex + 1) {
            activity.binding.actionIcon.setVisibility(View.GONE);
        } else {
            activity.binding.actionIcon.setVisibility(View.VISIBLE);
        }
    }
}
