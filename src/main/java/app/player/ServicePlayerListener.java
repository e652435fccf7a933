/*
 * Keeps ForegroundService.position matching the item the service's player moves to, so the
 * floating player's buttons reopen the activity at the current playlist entry. Transitions with
 * reason code 1 are ignored, and the other callback does nothing.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;

public final class ServicePlayerListener implements Player.Listener {
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        if (i != 1) {
            int currentWindowIndex = ForegroundService.player.getCurrentWindowIndex();
            ForegroundService.position = currentWindowIndex;
            // Indexing pathPlaylist at the new window index throws if the list is shorter than the
            // player's playlist.
            String currentPath = (String) ForegroundService.pathPlaylist.get(currentWindowIndex);
            int i2 = ForegroundServiceHelper.defaultValue;
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }
}
