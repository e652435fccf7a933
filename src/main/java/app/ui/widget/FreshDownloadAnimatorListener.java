/*
 * One listener class serves several animators of a FreshDownloadView, with mode choosing which
 * view flag or state the start, end and cancel callbacks change. Modes 0, 1 and 5 set a running
 * flag on start and clear it on end or cancel. Mode 3 clears the three dash effects and rebuilds
 * the path on end, and mode 4 sets drawState to 2 and redraws. Mode 6 and any unlisted mode set
 * phase to 2 on end.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.FreshDownloadView;

public final class FreshDownloadAnimatorListener extends AnimatorListenerAdapter {

    public final FreshDownloadView view;
    public final int mode;

    public FreshDownloadAnimatorListener(FreshDownloadView view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    private final void ignoreAnimation(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {
        // Modes 3, 4 and 6 fall to the adapter's empty default here; a cancelled Animator still
        // calls onAnimationEnd afterwards, which then applies their end state.
        switch (mode) {
            case 0 -> this.view.isScaling = false;
            case 1 -> this.view.isFading = false;
            case 2 -> { }
            case 5 -> this.view.isRunning = false;
            default -> super.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0 -> this.view.isScaling = false;
            case 1 -> this.view.isFading = false;
            case 2 -> { }
            case 3 -> {

                this.view.dashEffectCenter = null;
                this.view.dashEffectBottom = null;
                this.view.dashEffectTop = null;
                this.view.updatePath();
            }
            case 4 -> {

                this.view.drawState = 2;
                this.view.invalidate();
            }
            case 5 -> this.view.isRunning = false;
            // Reached by mode 6 and any unlisted mode, so mode 6 goes from phase 1 at start to
            // phase 2 at end.
            default -> this.view.phase = 2;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0 -> this.view.isScaling = true;
            case 1 -> this.view.isFading = true;
            case 2 -> { }
            case 3 -> { }
            case 5 -> this.view.isRunning = true;
            case 6 -> this.view.phase = 1;
            default -> super.onAnimationStart(animator);
        }
    }
}
