/*
 * Animates a pan: on each frame it moves the image so that its x and y translation, at matrix
 * indices 2 and 5, equal the clamped animated translateX and translateY.
 */
package app.animation;

import app.ui.gesture.ImageViewHolder;

import android.graphics.Matrix;
import android.widget.ImageView;

public final class ImageTranslateUpdater extends ImageMatrixUpdater {

    public ImageTranslateUpdater(ImageViewHolder imageHolder) {
        super(imageHolder);
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        ImageViewHolder imageHolder = super.imageHolder;
        ImageView imageView = imageHolder.imageView;
        Matrix imageMatrix = imageView.getImageMatrix();
        float[] matrixValues = super.matrixValues;
        imageMatrix.getValues(matrixValues);
        // postTranslate is relative, so the current offset is subtracted: a current x of 10 and a
        // target of 40 move the image by 30.
        imageMatrix.postTranslate((imageHolder.clamp((float)valueAnimator.getAnimatedValue("translateX"), 2) - matrixValues[2]), (imageHolder.clamp((float)valueAnimator.getAnimatedValue("translateY"), 5) - matrixValues[5]));

        imageView.invalidate();
    }

}
