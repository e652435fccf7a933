package app.brush;

import android.graphics.Bitmap;

/**
 * Receives a single bitmap.
 */
public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
