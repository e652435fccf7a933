/*
 * Feeds each frame of a ValueAnimator into a FreshDownloadView, with mode choosing which fraction
 * or geometry field the animated value updates before the view is invalidated. Modes 0 to 6 read
 * the animated value as a Float and cast the target to FreshDownloadView. Any other mode treats
 * the target as a Drawable and only invalidates it, so the mode and target type must agree or the
 * cast throws.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.FreshDownloadView;

import android.graphics.drawable.Drawable;

public final class FreshDownloadUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int mode;

    public FreshDownloadUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                view.scaleFraction = floatValue;
                view.invalidate();
            }
            case 1 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                view.fadeFraction = floatValue;
                view.invalidate();
            }
            case 2 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                // The radius grows linearly from startRadius by up to 52 percent of getRadius:
                // startRadius 10, radius 100 and value 0.5 give 10 + 0.52*100*0.5 = 36.
                view.currentRadius = view.startRadius + (0.52f * view.getRadius() * floatValue);
                view.updatePath();
                view.invalidate();
            }
            case 3 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;

                // Dash and gap lengths are equal and the phase grows with the value, so the
                // pattern shifts by up to one dash width over the animation.
                var topIntervals = new float[]{view.dashWidthA, view.dashWidthA};
                view.dashEffectTop = new DashPathEffect(topIntervals, view.dashWidthA * floatValue);

                var bottomIntervals = new float[]{view.dashWidthB, view.dashWidthB};
                view.dashEffectBottom = new DashPathEffect(bottomIntervals, view.dashWidthB * floatValue);

                // The line starts at startRadius at value 0 and at originY at value 1: originY 50,
                // startRadius 20 and value 0.25 give offset -30*0.75 = -22.5 and yStart 27.5.
                float offset = (view.startRadius - view.originY) * (1.0F - floatValue);
                float yStart = view.originY + offset;
                float yEnd = yStart + view.dashWidthC;
                // The path is reset each frame, so it holds only this vertical segment of length
                // dashWidthC at x = originX + lineInset.
                view.path.reset();
                view.path.moveTo(view.originX + view.lineInset, yStart);
                view.path.lineTo(view.originX + view.lineInset, yEnd);

                var centerIntervals = new float[]{view.dashWidthC, view.dashWidthC};
                view.dashEffectCenter = new DashPathEffect(centerIntervals, floatValue * view.dashWidthC);
                view.invalidate();
            }
            case 4 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                view.growFraction = floatValue;
                view.invalidate();
            }
            case 5 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                view.shrinkFraction = floatValue;
                view.invalidate();
            }
            case 6 -> {
                float floatValue = (Float) animator.getAnimatedValue();
                FreshDownloadView view = (FreshDownloadView) this.target;
                view.pulseFraction = floatValue;
                view.invalidate();
            }
            // Only this branch needs a Drawable target, and it does not read the animated value.
            default -> ((Drawable) this.target).invalidateSelf();
        }
    }
}
