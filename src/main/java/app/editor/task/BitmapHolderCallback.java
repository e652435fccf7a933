/*
 * Receives one bitmap through the BitmapCallback interface and stores it in slot 0 of a shared
 * array, which a background loop polls until it is non-null.
 */
package app.editor.task;

import android.graphics.Bitmap;

import app.brush.BitmapCallback;

public final class BitmapHolderCallback implements BitmapCallback {
  public final int mode;

  public final Bitmap[] results;

  public BitmapHolderCallback(Bitmap[] paramArrayOfBitmap, int n) {
    this.mode =n;
    this.results = paramArrayOfBitmap;
  }

  @Override
  public final void onBitmapReady(Bitmap paramBitmap) {
    switch (mode) {
      case 0:
        results[0] = paramBitmap;
        return;
    } 
    results[0] = paramBitmap;
  }
}
