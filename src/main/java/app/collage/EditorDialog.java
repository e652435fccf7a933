package app.collage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.Area;

/**
 * A piece of the collage: a picture (content) shown through its area (source) with its own
 * matrix, which scales it to cover the area at first and is then moved, turned or mirrored.
 * srcPoints are the picture's corners, dstPoints the same through the matrix; rect and center
 * follow refreshBounds().
 */
public final class EditorDialog {
    public final Drawable content;
    public final Area source;
    public final Matrix matrix = new Matrix();
    public final float[] srcPoints;
    public final float[] dstPoints = new float[8];
    public final PointF center = new PointF();
    public final RectF rect = new RectF();

    public EditorDialog(Drawable content, Area source) {
        this.content = content;
        this.source = source;
        int width = content.getIntrinsicWidth();
        int height = content.getIntrinsicHeight();
        content.setBounds(0, 0, width, height);
        srcPoints = new float[]{0, 0, width, 0, width, height, 0, height};
        fitArea();
    }

    /**
     * Scales the picture, as it now lies, to cover its area and centres it there; its turn, mirror
     * and flip stay.
     */
    public void fitArea() {
        RectF bounds = source.getBounds();
        RectF shown = new RectF(0, 0, content.getIntrinsicWidth(), content.getIntrinsicHeight());
        matrix.mapRect(shown);
        float scale = Math.max(bounds.width() / shown.width(), bounds.height() / shown.height());
        matrix.postScale(scale, scale, shown.centerX(), shown.centerY());
        matrix.postTranslate(bounds.centerX() - shown.centerX(), bounds.centerY() - shown.centerY());
        applyMatrix();
    }

    public void refreshBounds() {
        matrix.mapPoints(dstPoints, srcPoints);
        float left = Math.min(Math.min(dstPoints[0], dstPoints[2]), Math.min(dstPoints[4], dstPoints[6]));
        float top = Math.min(Math.min(dstPoints[1], dstPoints[3]), Math.min(dstPoints[5], dstPoints[7]));
        float right = Math.max(Math.max(dstPoints[0], dstPoints[2]), Math.max(dstPoints[4], dstPoints[6]));
        float bottom = Math.max(Math.max(dstPoints[1], dstPoints[3]), Math.max(dstPoints[5], dstPoints[7]));
        rect.set(left, top, right, bottom);
        center.set(rect.centerX(), rect.centerY());
    }

    /**
     * Makes the matrix's changes show: the corners, bounds and centre are worked out again.
     */
    public void applyMatrix() {
        refreshBounds();
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public float getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(-Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    public boolean contains(float x, float y) {
        return source.getBounds().contains(x, y);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(source.getBounds());
        canvas.concat(matrix);
        content.draw(canvas);
        canvas.restore();
    }
}
