/*
 * Opens a chooser for picking an audio file when the bound view is clicked, and the result goes
 * back to the editor activity.
 */
package app.video.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * Click listener for the audio picker button in VideoEditorActivity.
 * Opens the device audio file picker.
 */
public final class AudioPickerClickListener implements View.OnClickListener {

    public final VideoEditorActivity activity;

    public AudioPickerClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ComponentActivity act = this.activity;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("audio/mp3");
        // Request code 99 tags the result so the activity's onActivityResult can tell this pick
        // apart from its other requests.
        act.startActivityForResult(Intent.createChooser(intent, "Select Audio"), 99);
    }
}
