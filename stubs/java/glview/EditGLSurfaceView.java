// Stand-in for the photo editor's GL image view, a subclass of a native GPU image-filter library's
// image surface view (not served, and no GL runs here). It is a GLSurfaceView, as its callers take
// it, but never gets a renderer: queued events run at once. It keeps the bitmap it is given and the
// filter rule and intensity it is told; no filter is rendered, so its result is the bitmap as given.
package glview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.opengl.GLSurfaceView;

public class EditGLSurfaceView extends GLSurfaceView {
    /** The rendered area: the whole view. */
    public static final class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
        public float zoom = 1.0f;
    }

    public Object imageHandler;
    /** Set once the view has an image to render (there is no GL renderer here). */
    public Object renderer;
    public float filterIntensity = 1.0f;
    public final Object intensityLock = new Object();
    /** How many intensity updates may be queued at once (one, as the library starts with). */
    public int pendingIntensityUpdates = 1;
    public String filterConfig = "";
    public Bitmap bitmap;
    public canvas.BitmapCallback surfaceCreatedCallback;
    public final Viewport renderViewport = new Viewport();

    public EditGLSurfaceView(Context context) {
        super(context);
    }

    public EditGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderViewport.width = w;
        renderViewport.height = h;
    }

    public Viewport getRenderViewport() {
        return renderViewport;
    }

    public Object getImageHandler() {
        return imageHandler;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageHandler = bitmap;
        this.renderer = bitmap;
        invalidate();
    }

    /** There is no GL surface to wait for here, so the callback runs at once. */
    public void setSurfaceCreatedCallback(canvas.BitmapCallback callback) {
        this.surfaceCreatedCallback = callback;
        if (callback != null) {
            callback.applyBitmap();
        }
    }

    public void setFilterWithConfig(String config) {
        this.filterConfig = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity) {
        this.filterIntensity = intensity;
    }

    /** Runs the event at once: there is no GL thread here. */
    @Override
    public void queueEvent(Runnable event) {
        event.run();
    }

    public void enqueue(Runnable event) {
        event.run();
    }

    @Override
    public void requestRender() {
        invalidate();
    }

    /** No GL thread runs here, so the surface's life is not passed on. */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /** The current result: the bitmap as given, since no filter renders here. */
    public Bitmap getResultBitmap() {
        return bitmap;
    }
}
