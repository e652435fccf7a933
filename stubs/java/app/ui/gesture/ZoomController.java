// Stand-in for the attacher of a zoomable-photo-view library (not served), as the shrinker placed
// it beside the app's gesture listener: double-tap zoom and fling settings and their animators.
package app.ui.gesture;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class ZoomController {
    /** Told of a single tap on the picture. */
    public interface Callback {
        void onSingleTap();
    }

    public final ImageViewHolder matrixState;
    public Callback callback;
    public float doubleTapScale = 2f;
    public float resetThreshold = 1.5f;
    public long zoomDuration = 250L;
    public long flingDuration = 250L;
    public float flingScale = 0.5f;
    public int touchMode = 1;
    public ValueAnimator scaleAnimator;
    public ValueAnimator flingAnimator;

    public ZoomController(ImageViewHolder matrixState, Callback callback) {
        this.matrixState = matrixState;
        this.callback = callback;
    }

    public boolean isAnimating() {
        return (scaleAnimator != null && scaleAnimator.isRunning())
                || (flingAnimator != null && flingAnimator.isRunning());
    }

    public void animateScale(float from, float to, long duration, ValueAnimator.AnimatorUpdateListener updater,
                             Animator.AnimatorListener listener) {
        scaleAnimator = ValueAnimator.ofFloat(from, to);
        scaleAnimator.setDuration(duration);
        scaleAnimator.addUpdateListener(updater);
        if (listener != null) {
            scaleAnimator.addListener(listener);
        }
        scaleAnimator.start();
    }
}
