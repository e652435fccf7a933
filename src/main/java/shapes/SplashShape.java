package shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

    /** Cuts the shape out of what lies under it (DST_OUT, as SplashView's preview does). */
    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(mask));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(mask, 0, 0, paint);
        canvas.restore();
    }
}
