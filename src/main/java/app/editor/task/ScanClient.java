/*
 * Receives media scanner callbacks for the scan that FilterTask starts after saving a photo;
 * FilterTask creates it with kind 0, the value that both callbacks switch on.
 */
package app.editor.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
  public final int kind;

  public ScanClient(int paramInt) {
    kind = paramInt;
  }

  private void handleSecondary() {}

  private void handlePrimary() {}

  private void onScanResult(String paramString, Uri paramUri) {}

  private void onScanFailed(String paramString, Uri paramUri) {}

  @Override
  public final void onMediaScannerConnected() {
    switch (kind){
      case 0:

    }
  }

  @Override
  public final void onScanCompleted(String paramString, Uri paramUri) {
    switch (kind){
      case 0:

    }
  }
}
