/*
 * Page item for the slider, backed by either an image drawable or a color string.
 */
package slider;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Slide {
    boolean isDrawable();
    Bitmap getBitmap2();
    String getColor();
    Drawable getDrawable();
}
