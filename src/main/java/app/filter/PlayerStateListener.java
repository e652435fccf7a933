package app.filter;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * The filter dialog's preview player: once the video is ready the still preview is hidden and Next
 * is enabled; at the end it starts again from the beginning.
 */
public final class PlayerStateListener implements Player.Listener {
    public final VideoFilterDialogFragment fragment;

    public PlayerStateListener(VideoFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            fragment.previewImage.setVisibility(View.GONE);
            fragment.start_codec_button.setEnabled(true);
        } else if (playbackState == Player.STATE_ENDED && fragment.getPlayer() != null) {
            fragment.getPlayer().seekTo(0L);
        }
    }
}
