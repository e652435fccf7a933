/*
 * Base for animator listeners that edit an image view's matrix; the nine-float buffer is reused on
 * each frame for Matrix.getValues.
 */
package app.animation;

import app.ui.gesture.ImageViewHolder;

public abstract class ImageMatrixUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final ImageViewHolder imageHolder;
    public final float[] matrixValues;

    public ImageMatrixUpdater(ImageViewHolder imageHolder) {
        this.imageHolder = imageHolder;
        this.matrixValues = new float[9];
    }
}
