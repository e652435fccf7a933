/*
 * Mutable overlay holder: bitmap, size, type, position and scale.
 */
package overlay;

import android.graphics.Bitmap;

public final class OverlayState {
    public Bitmap bitmap;
    public int width, height, type;
    public float x, y, scale;
}
