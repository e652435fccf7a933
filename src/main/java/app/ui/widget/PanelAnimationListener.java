/*
 * Animation listener for a VerticalSlidingPanel. It makes the animated view visible when the
 * animation starts; on end it asks the panel for a new layout and clears the panel's
 * currentAnimation reference.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.VerticalSlidingPanel;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final View animatedView;
    public final VerticalSlidingPanel panel;

    public PanelAnimationListener(VerticalSlidingPanel panel, View animatedView) {
        this.panel = panel;
        this.animatedView = animatedView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.requestLayout();
        this.panel.currentAnimation = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Set at start so that a hidden view shows for the whole animation.
        this.animatedView.setVisibility(View.VISIBLE);
    }
}
