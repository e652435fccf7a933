package app.photovideo.listeners;

import android.media.MediaPlayer;

public final class CompletionTimestampListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        // Stamps the shared DebounceTimer.playbackEnd with wall-clock millis when playback
        // ends.
        DebounceTimer.playbackEnd = System.currentTimeMillis();
    }
}
