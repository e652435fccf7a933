/*
 * Receives a finished bitmap; MagicBrushView.requestBitmap calls it with the rendered editor view.
 */
package app.brush;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);
}
