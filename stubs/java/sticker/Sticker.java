// Stand-in for a sticker-view library's Sticker (not served): a drawable item placed on a
// StickerView by a matrix, with flips and an alpha.
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public int alpha = 255;
    /** Set once the sticker's placement is accepted (the collage's close icon confirms it). */
    public boolean confirmed;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The alpha, 0 to 255. */
    public int opacity() {
        return alpha;
    }

    /** Whether the point (view coordinates) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }
}
