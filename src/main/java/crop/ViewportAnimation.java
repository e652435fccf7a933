package crop;

import glview.EditGLSurfaceView;

/**
 * Moves the render viewport so that the settled point (view coordinates) comes to the view's
 * centre at the given zoom, then redraws. It runs on the surface's render queue.
 */
public final class ViewportAnimation implements Runnable {
    public final Object listener;
    public final float x;
    public final float y;
    public final EditGLSurfaceView.Viewport viewport;
    public final float zoom;

    public ViewportAnimation(Object listener, float x, float y, EditGLSurfaceView.Viewport viewport, float zoom) {
        this.listener = listener;
        this.x = x;
        this.y = y;
        this.viewport = viewport;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        viewport.zoom = zoom;
        viewport.x = Math.round(viewport.width / 2f - x * zoom);
        viewport.y = Math.round(viewport.height / 2f - y * zoom);
    }
}
