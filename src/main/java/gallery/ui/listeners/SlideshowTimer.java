/*
 * One slideshow step: a CountDownTimer lasting the chosen interval that ticks every second without
 * acting, and on finish either advances the activity's pager by one page and restarts the
 * activity's slideshow timer, or, on the last photo, ends the slideshow.
 */
package gallery.ui.listeners;

import android.os.CountDownTimer;

import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

public final class SlideshowTimer extends CountDownTimer {
    public final FullScreenImageActivity activity;

    public SlideshowTimer(FullScreenImageActivity fullScreenImageActivity, long millis) {
        super(millis, 1000L);
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void onFinish() {
        FullScreenImageActivity fullScreenImageActivity = this.activity;
        int currentItem = fullScreenImageActivity.binding.content.getCurrentItem();
        // With 5 photos, item 3 moves to 4 and the slideshow continues; at item 4 the test fails
        // and the slideshow stops.
        if (currentItem < fullScreenImageActivity.photos.size() - 1) {
            fullScreenImageActivity.binding.content.setCurrentItem(currentItem + 1);
            fullScreenImageActivity.slideshowTimer.start();
            return;
        }
        // Last photo reached: stop the slideshow and restore the normal controls
        if (fullScreenImageActivity.slideshowDialog != null && fullScreenImageActivity.slideshowDialog.isShowing()) {
            fullScreenImageActivity.slideshowDialog.dismiss();
        }
        fullScreenImageActivity.isSlideshowRunning = false;
        fullScreenImageActivity.slideshowPosition = 0;
        // 8 is View.GONE and 0 is View.VISIBLE.
        fullScreenImageActivity.binding.fullContentLayout.setVisibility(8);
        fullScreenImageActivity.binding.topBarLayout.setVisibility(0);
        fullScreenImageActivity.binding.adContainer.setVisibility(0);
    }

    @Override
    public final void onTick(long millis) {
    }
}
