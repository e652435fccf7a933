package shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import sticker.ImageSticker;

/**
 * A shape of the colour-splash tool: a drawable placed on the splash view like a sticker. Where it
 * lies, the grey (or blurred) overlay is cut away so that the photo shows through.
 */
public class SplashShape extends ImageSticker {
    public boolean visible = true;

    public SplashShape(Context context, Drawable drawable) {
        super(context, 0, drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN));
        }
        super.draw(canvas);
    }
}
