package app.albums;

import java.util.List;

/**
 * Receives the album list that MediaLoadTask (kind 4) loads: onLoadStart before the query,
 * onAlbumsLoaded with one PhotoDetails per bucket after it.
 */
public interface AlbumsCallback {
    default void onLoadStart() {
    }

    void onAlbumsLoaded(List<?> albums);

    default void onEmpty() {
    }
}
