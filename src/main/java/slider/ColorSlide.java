/*
 * Slide that is a plain color: it reports no drawable and no bitmap and returns its color string.
 * SlidePagerAdapter passes that string to Color.parseColor, so it must be in a form that method
 * accepts, such as "#RRGGBB".
 */
package slider;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ColorSlide implements Slide {
    public final String colorHex;

    public ColorSlide(String colorHex) {
        this.colorHex = colorHex;
    }

    @Override // slider.Slide
    public final boolean isDrawable() {
        return false;
    }

    @Override // slider.Slide
    public final Bitmap getBitmap2() {
        return null;
    }

    @Override // slider.Slide
    public final String getColor() {
        return colorHex;
    }

    @Override // slider.Slide
    public final Drawable getDrawable() {
        return null;
    }
}
