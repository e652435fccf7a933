// Stand-in for a GL-thread event of a native GPU image-filter library's surface view (not
// served): kind 1 releases the view's image handler.
package gl;

import glview.EditGLSurfaceView;

public final class SurfaceEvent implements Runnable {
    public final EditGLSurfaceView view;
    public final int kind;

    public SurfaceEvent(EditGLSurfaceView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.imageHandler = null;
        }
    }
}
