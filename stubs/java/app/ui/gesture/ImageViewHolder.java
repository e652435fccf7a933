// Stand-in for the matrix holder of a zoomable-photo-view library (not served), as the shrinker
// placed it beside the app's gesture listener: the image view, its display matrix and the scale
// limits, with the clamping its animators use.
package app.ui.gesture;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewHolder {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float minScale = 1f;
    public float maxScale = 3f;
    private final float[] values = new float[9];

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The display matrix's nine values. */
    public float[] values() {
        imageView.getImageMatrix().getValues(values);
        return values;
    }

    public float[] getMatrixValues() {
        return values();
    }

    /** The scale that fits the picture in the view. */
    public float baseScale() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        return Math.min((float) imageView.getWidth() / drawable.getIntrinsicWidth(),
                (float) imageView.getHeight() / drawable.getIntrinsicHeight());
    }

    /**
     * Clamps a matrix value: index 0 (scale) within the limits times the base scale, 2 and 5
     * (translation) so that the picture covers the view or stays centred in it.
     */
    public float clamp(float value, int index) {
        float base = baseScale();
        if (index == 0) {
            return Math.max(minScale * base, Math.min(maxScale * base, value));
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return value;
        }
        float[] v = values();
        boolean horizontal = index == 2;
        float content = (horizontal ? drawable.getIntrinsicWidth() * v[0] : drawable.getIntrinsicHeight() * v[4]);
        float view = horizontal ? imageView.getWidth() : imageView.getHeight();
        if (content <= view) {
            return (view - content) / 2f;
        }
        return Math.max(view - content, Math.min(0f, value));
    }

    /** Copies the image view's matrix into the holder's. */
    public void refreshMatrix() {
        matrix.set(imageView.getImageMatrix());
    }
}
