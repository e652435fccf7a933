package app.collage;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Written from its caller (PuzzleMenuClickListener's rotate): the matrix sums for a collage piece
 * (EditorDialog) that must keep covering its area.
 */
public final class TabClickListener {
    public static final Matrix tempMatrix = new Matrix();

    private TabClickListener() {
    }

    /** The scale of a matrix that only scales, turns and moves. */
    public static float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The smallest scale at which the piece, at its present angle, covers its area. */
    public static float getMinScale(EditorDialog piece) {
        RectF area = piece.source.getBounds();
        tempMatrix.reset();
        tempMatrix.setRotate(-piece.getRotation());
        float[] corners = {area.left, area.top, area.right, area.top, area.right, area.bottom, area.left, area.bottom};
        tempMatrix.mapPoints(corners);
        RectF upright = boundsOf(corners);
        return Math.max(upright.width() / piece.content.getIntrinsicWidth(),
                upright.height() / piece.content.getIntrinsicHeight());
    }

    /** The smallest upright rectangle around the points (x, y pairs). */
    public static RectF boundsOf(float[] points) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            bounds.left = Math.min(bounds.left, x);
            bounds.top = Math.min(bounds.top, y);
            bounds.right = Math.max(bounds.right, x);
            bounds.bottom = Math.max(bounds.bottom, y);
        }
        return bounds;
    }
}
