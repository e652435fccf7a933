// Stand-in for a sticker-view library's icon event (not served), under the name the shrinker gave
// it: kind 29 is the zoom icon, which scales and turns the handled sticker about its centre as the
// icon is dragged.
package action;

import android.graphics.Matrix;
import android.view.MotionEvent;

import sticker.Sticker;
import sticker.StickerView;

public class IconAction {
    public final int kind;
    private float lastX;
    private float lastY;

    public IconAction(int kind) {
        this.kind = kind;
    }

    public void onActionDown(StickerView view, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        Sticker sticker = view.handlingSticker;
        if (sticker == null) {
            return;
        }
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(centre);
        double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
        double after = Math.hypot(event.getX() - centre[0], event.getY() - centre[1]);
        if (before > 0) {
            float scale = (float) (after / before);
            Matrix matrix = sticker.matrix;
            matrix.postScale(scale, scale, centre[0], centre[1]);
        }
        lastX = event.getX();
        lastY = event.getY();
        view.invalidate();
    }

    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
