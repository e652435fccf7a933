package app.vault2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.files.ImageDownloadTask;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity;

/**
 * Scan-completion callback; {@code scanType} selects which owning class it belongs to.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int scanType;

    /**
     * 0 pairs with VaultActivity, every other value with ImageDownloadTask.
     */
    public MediaScanListener(int scanType) {
        this.scanType = scanType;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Only a static field of the owning class is read; nothing else is done.
        switch (scanType) {
            case 0: {
                int mode = VaultActivity.DEFAULT_TAB;
                return;
            }
            default: {
                int state = ImageDownloadTask.DEFAULT_VALUE;
                return;
            }
        }
    }
}
