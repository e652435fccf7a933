/*
 * Shows and hides the play/pause view of PlaybackController's activity around its fade animations.
 */
package app.photovideo.listeners;

import android.view.animation.Animation;

public final class AnimationVisibilityListener implements Animation.AnimationListener {

    /**
     * 0 marks the fade-out started by resumePlayback, which hides the view (INVISIBLE, 4) when it
     * ends; 1 marks the fade-in from stopPlayback, which leaves the view shown.
     */
    public final int type;
    public final PlaybackController owner;

    public AnimationVisibilityListener(PlaybackController playbackController, int type) {
        this.type = type;
        this.owner = playbackController;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = type;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Both codes make the view visible (0) at the start, so the fade can be seen from its
        // first frame.
        switch (type) {
            case 0:
                owner.activity.playPauseView.setVisibility(0);
                break;
            default:
                owner.activity.playPauseView.setVisibility(0);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0:
                owner.activity.playPauseView.setVisibility(4);
                break;
            default:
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
