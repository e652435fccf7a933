package app.util.gl;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.TimeLineView;

/**
 * A merged task, told apart by kind. Kind 23 hands the frames FrameExtractTask took to the
 * trimmer's timeline and redraws it (posted on the main thread). Kind 7 reads the photo editor's GL
 * view back (FilterTask, EditImageTask2). Kind 24 sets the video preview's filter (on the GL thread).
 * The other kinds its callers name (0, 1, 11) are not written yet: their callers are not built.
 */
public final class FilterSetTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;
    public final boolean flag;

    public FilterSetTask(Object target, int kind, Object value, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 23: {
                TimeLineView timeLineView = (TimeLineView) target;
                timeLineView.setFrames((LongSparseArray<Bitmap>) value);
                timeLineView.invalidate();
                return;
            }
            case 7: {
                // The GL view's current result goes to the waiting callback (its thread polls).
                glview.EditGLSurfaceView view = (glview.EditGLSurfaceView) target;
                ((runnables.CallbackRunnable) value).onResult(view.getResultBitmap());
                return;
            }
            case 24: {
                // The video preview's new filter: the old one is released, the new one set up at
                // the next frame (VideoRenderer.filterPending).
                app.video.render.VideoRenderer renderer = (app.video.render.VideoRenderer) target;
                if (renderer.glFilter != null) {
                    renderer.glFilter.release();
                }
                renderer.glFilter = (glfilter.GlFilter) value;
                renderer.filterPending = true;
                renderer.glView.requestRender();
                return;
            }
            default:
                // Kinds 0, 1 and 11 come with their callers.
                throw new IllegalStateException("FilterSetTask kind " + kind);
        }
    }
}
