/*
 * Keeps a separately chosen audio track in step with the ExoPlayer and reflects player state in
 * the UI. When an audio MediaPlayer exists, the video is muted and the audio follows its play and
 * pause and is rewound at the end. Buffering toggles the loading view.
 */
package app.video.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * Player listener for VideoEditorActivity.
 * Synchronizes custom audio playback state, manages the loading spinner,
 * and handles player errors (e.g., network issues hiding playback controls).
 */
public final class VideoEditorPlayerListener implements Player.Listener {

    public final VideoEditorActivity activity;

    public VideoEditorPlayerListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        VideoEditorActivity activity = this.activity;
        // With no custom audio the video keeps its own volume; with it, the video is muted again
        // on every play or pause change.
        if (activity.mediaPlayer != null) {
            activity.player.setVolume(0.0f);
            if (z) {
                activity.mediaPlayer.start();
            } else {
                activity.mediaPlayer.pause();
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoEditorActivity activity = this.activity;
        // INVISIBLE rather than GONE keeps the spinner's layout space while hidden.
        activity.loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);

        if (state == Player.STATE_ENDED) {
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            // Only audio still playing at the end is paused and rewound to 0, and paused audio
            // keeps its position.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                activity.mediaPlayer.seekTo(0);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Only messages containing Unable to connect show the error layout, other errors are
        // ignored here, and the null check stops a message-less error from throwing.
        if (playbackException.getMessage() != null
                && playbackException.getMessage().contains("Unable to connect")) {
            VideoEditorActivity activity = this.activity;
            activity.playerView.hideController();
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
