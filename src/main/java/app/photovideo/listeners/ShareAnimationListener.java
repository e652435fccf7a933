/*
 * Shows and hides VideoShareActivity's play/pause view around its fade animations, chosen by
 * animationType.
 */
package app.photovideo.listeners;

import android.view.animation.Animation;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoShareActivity;

public final class ShareAnimationListener implements Animation.AnimationListener {

    /**
     * Both codes make the view visible when the animation starts, but only codes other than 0 hide
     * it (INVISIBLE, 4) at the end. Code 0 therefore leaves the view shown, which is the reverse
     * of AnimationVisibilityListener, where 0 hides it.
     */
    public final int animationType;
    public final VideoShareActivity activity;

    public ShareAnimationListener(VideoShareActivity activity, int animationType) {
        this.animationType = animationType;
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = animationType;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (animationType) {
            case 0:
                activity.playPauseView.setVisibility(0);
                break;
            default:
                activity.playPauseView.setVisibility(0);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (animationType) {
            case 0:
                break;
            default:
                activity.playPauseView.setVisibility(4);
                break;
        }
    }

    private void onFadeIn(Animation animation) {
    }

    private void onFadeOut(Animation animation) {
    }

    private void onAnimationCancelled(Animation animation) {
    }
}
