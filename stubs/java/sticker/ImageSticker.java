// Stand-in for a sticker-view library's drawable sticker (not served). A kind tells marker
// stickers apart (the deform tool's points); center, centerPoint and radius are where a marker
// sits and how far it reaches.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import stickerpicker.StickerItem;

public class ImageSticker extends Sticker {
    public final Context context;
    public final int kind;
    public final Drawable drawable;
    public PointF center = new PointF();
    public PointF centerPoint = new PointF();
    public int radius;

    public ImageSticker(Context context, int kind, Drawable drawable) {
        this.context = context;
        this.kind = kind;
        this.drawable = drawable;
        this.radius = Math.max(getWidth(), getHeight());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public ImageSticker(Context context, StickerItem item) {
        this(context, 0, item.getDrawable(context));
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
        float[] mid = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(mid);
        center.set(mid[0], mid[1]);
        centerPoint.set(mid[0], mid[1]);
    }
}
