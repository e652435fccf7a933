/*
 * Slide that shows an image drawable and keeps its bitmap alongside it; it reports no color, so
 * the pager always takes the image path for it.
 */
package slider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableSlide implements Slide {
    public final Bitmap bitmap;
    public final Drawable drawable;

    public DrawableSlide(Drawable drawable) {
        this.drawable = drawable;
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException during
        // construction.
        this.bitmap = ((BitmapDrawable) drawable).getBitmap();
    }

    @Override // slider.Slide
    public final boolean isDrawable() {
        return true;
    }

    @Override // slider.Slide
    public final Bitmap getBitmap2() {
        return bitmap;
    }

    @Override // slider.Slide
    public final String getColor() {
        return null;
    }

    @Override // slider.Slide
    public final Drawable getDrawable() {
        return drawable;
    }
}
