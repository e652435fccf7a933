/*
 * A scan-completion callback that reloads the given PhotosFragment's photos through loadPhotos;
 * the scanned path and URI it receives are ignored.
 */
package app.gallery.screens;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PhotosFragment fragment;

    public MediaScanListener(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.fragment.loadPhotos();
    }
}
