// Stand-in for a GL-thread event of a native GPU image-filter library's surface view (not
// served): it runs the given task for the view (kind 0), as the GL thread would.
package glview;

public final class GlEventTask implements Runnable {
    public final EditGLSurfaceView view;
    public final Runnable task;
    public final int kind;

    public GlEventTask(EditGLSurfaceView view, Runnable task, int kind) {
        this.view = view;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
        view.requestRender();
    }
}
