/*
 * Callback that receives the Bitmap loaded when an asset row is clicked.
 */
package app.viewpager.tabs;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
