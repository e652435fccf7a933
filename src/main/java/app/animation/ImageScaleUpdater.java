/*
 * Animates zoom: on each frame it scales the image matrix about a fixed pivot so that its scale
 * reaches the animated value, then clamps the translation.
 */
package app.animation;

import app.ui.gesture.ImageViewHolder;

import android.graphics.Matrix;
import android.widget.ImageView;

public final class ImageScaleUpdater extends ImageMatrixUpdater {

    public final float pivotX;
    public final float pivotY;

    public ImageScaleUpdater(ImageViewHolder imageHolder, float pivotX, float pivotY) {
        super(imageHolder);
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        ImageViewHolder imageHolder = super.imageHolder;
        ImageView imageView = imageHolder.imageView;
        // Frames that arrive while the view has no drawable change nothing.
        if(imageView.getDrawable() != null) {
            Matrix imageMatrix = imageView.getImageMatrix();
            float[] matrixValues = super.matrixValues;
            imageMatrix.getValues(matrixValues);
            // The animated value is an absolute scale, clamped with index 0; dividing by the
            // current scale in matrixValues[0] gives the relative factor that postScale needs,
            // e.g. a current scale of 2 and a target of 3 give 1.5.
            float scale = imageHolder.clamp((float)valueAnimator.getAnimatedValue(), 0) / matrixValues[0];
            imageMatrix.postScale(scale, scale, pivotX, pivotY);
            imageHolder.refreshMatrix();

            // Keep the translation within bounds after scaling
            float[] values = imageHolder.getMatrixValues();
            values[2] = imageHolder.clamp(values[2], 2);
            values[5] = imageHolder.clamp(values[5], 5);
            imageHolder.matrix.setValues(values);
            imageView.invalidate();
        }
    }

}
