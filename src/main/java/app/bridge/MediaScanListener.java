/*
 * Serves as the completion callback for MediaScannerConnection scans. Its only effect is on the
 * static VideoEditorActivity.pendingOutput, which is shared by every editor instance.
 */
package app.bridge;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/*
 * Scan completion listener. Modes 7 and 8 clear the video editor's pending
 * output; all other modes do nothing.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Kept per listener, while the field it clears is static, so a finished scan under mode 7 or 8
     * clears the pending output for every editor instance.
     */
    public final int mode;

    public MediaScanListener(int mode) {
        this.mode = mode;
    }

    private final void onScanStarted(String path, Uri uri) {
    }

    private final void onScanFailed(String path, Uri uri) {
    }

    private final void onScanSkipped(String path, Uri uri) {
    }

    private final void onScanQueued(String path, Uri uri) {
    }

    private final void onScanPaused(String path, Uri uri) {
    }

    private final void onScanResumed(String path, Uri uri) {
    }

    private final void onScanCancelled(String path, Uri uri) {
    }

    private final void onScanRetried(String path, Uri uri) {
    }

    private final void onScanIdle(String path, Uri uri) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Path and Uri are never read, so a failed scan, which reports a null Uri, clears
        // pendingOutput just as a successful one does.
        switch (this.mode) {
            case 7: {
                VideoEditorActivity.pendingOutput = null;
                return;
            }
            case 8: {
                VideoEditorActivity.pendingOutput = null;
                return;
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                return;
        }
    }
}
