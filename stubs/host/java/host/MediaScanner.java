/*
 * Stand-in for the device's media scanner behind MediaScannerConnection.scanFile (the host's part, no app logic):
 * Robolectric's own shadow only records the paths. Here each path goes to the media provider's scanner (`scan_file`,
 * host.MediaStoreProvider), which enters, updates or removes its row as the device's scanner does, and the callback
 * gets the item's URI (null for a file that is gone). Registered for the start and the tests in robolectric.properties.
 */
package host;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@Implements(MediaScannerConnection.class)
public class MediaScanner extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Bundle out = context.getContentResolver().call(MediaStore.AUTHORITY, "scan_file", path, null);
            Uri uri = out == null ? null : out.getParcelable(Intent.EXTRA_STREAM);
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }
}
