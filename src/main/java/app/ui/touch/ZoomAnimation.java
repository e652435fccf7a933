package app.ui.touch;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.widget.TouchImageView;

import touch.TouchState;

/**
 * The double-tap zoom of a TouchImageView: over 500 ms it scales from the current zoom to the
 * target zoom around the tapped point, then leaves the view in state NONE. It reposts itself on
 * each animation frame until done.
 */
public final class ZoomAnimation implements Runnable {
    private static final float DURATION = 500f;

    public final TouchImageView view;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final boolean stretchImageToSuper;
    public final long startTime;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        view.setState(TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.stretchImageToSuper = stretchImageToSuper;
        PointF point = new PointF(focusX, focusY);
        this.focusX = point.x;
        this.focusY = point.y;
    }

    @Override
    public void run() {
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / DURATION);
        float progress = interpolator.getInterpolation(t);
        float zoom = startZoom + progress * (targetZoom - startZoom);
        view.scaleImage(zoom / view.currentZoom, focusX, focusY, stretchImageToSuper);
        view.fixTrans();
        view.setImageMatrix(view.matrix);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            view.setState(TouchState.NONE);
        }
    }
}
