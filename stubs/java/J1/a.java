package J1;

import android.graphics.Bitmap;

/**
 * Stands in for Glide's BitmapPool under its shrunk name: d puts a bitmap back into the pool.
 */
public interface a {
    void d(Bitmap bitmap);
}
