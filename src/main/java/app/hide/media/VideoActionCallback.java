package app.hide.media;

import app.puzzle.menu.AlbumListAdapter;

/**
 * Handler that a vault folder card's binding holds: the card reaches its screen through
 * owner.activity.
 */
public final class VideoActionCallback {
    public final AlbumListAdapter owner;

    public VideoActionCallback(AlbumListAdapter owner) {
        this.owner = owner;
    }
}
