/*
 * Player listener for the full-screen activity. On each qualifying playlist transition it copies
 * the player's window index into VideoPlayerActivity.currentIndex and sets the next and prev
 * buttons. Its other callbacks have no effect.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;

public final class PlaybackStateListener implements Player.Listener {
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        // Transitions with reason code 1 leave the index and buttons unchanged. For other reasons
        // the index is read from the player rather than from mediaItem.
        if (i != 1) {
            int currentWindowIndex = VideoPlayerActivity.player.getCurrentWindowIndex();
            VideoPlayerActivity.currentIndex = currentWindowIndex;
            // This is the same button state that PlayerActionListener case 1 sets.
            VideoPlayerActivity.next.setVisibility(View.GONE);
            VideoPlayerActivity.prev.setVisibility(View.VISIBLE);
            String currentVideo = (String) VideoPlayerActivity.playlist.get(currentWindowIndex);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        if (!z || i != 1) {
            boolean z6 = VideoPlayerActivity.isVisible;
        } else {
            boolean z3 = VideoPlayerActivity.isVisible;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }
}
