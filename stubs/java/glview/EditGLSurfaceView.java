// Stand-in for the photo editor's GL image view, a subclass of a native GPU image-filter library's
// image surface view (not served, and no GL runs here). It is a GLSurfaceView, as its callers take
// it, but never gets a renderer: queued events run at once. It keeps the bitmap it is given and the
// filter rule and intensity it is told; its result is that bitmap with the rule applied by the
// library's image handler (CGEImageHandler, on the CPU), and it draws that result fitted in itself.
package glview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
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
    /** The value the adjust bar hands to setFilterIntensityAtIndex on the GL thread. */
    public float filterIntensity = 1.0f;
    /** How strongly the whole filter is mixed over the picture (setFilterIntensity). */
    public float intensity = 1.0f;
    private Bitmap result;
    private String resultKey;
    public final Object intensityLock = new Object();
    /** How many intensity updates may be queued at once (one, as the library starts with). */
    public int pendingIntensityUpdates = 1;
    public String filterConfig = "";
    public Bitmap bitmap;
    public canvas.BitmapCallback surfaceCreatedCallback;
    public final Viewport renderViewport = new Viewport();

    public EditGLSurfaceView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public EditGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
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
        if (bitmap != null) {
            // the library fits the image in the view: the viewport keeps the image's shape
            renderViewport.width = bitmap.getWidth();
            renderViewport.height = bitmap.getHeight();
        }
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
        invalidate();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        invalidate();
    }

    /** Sets the value of the index-th rule of the filter config (its first number). */
    public void setFilterIntensityAtIndex(float value, int index) {
        String[] rules = filterConfig.trim().split("(?=@)");
        if (index < 0 || index >= rules.length) {
            return;
        }
        String[] words = rules[index].trim().split("\\s+");
        if (words.length > 2) {
            words[2] = String.valueOf(value);
        }
        rules[index] = String.join(" ", words) + " ";
        filterConfig = String.join("", rules).trim();
        invalidate();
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

    /** The current result: the bitmap with the filter rule applied at the intensity. */
    public synchronized Bitmap getResultBitmap() {
        if (bitmap == null || filterConfig.trim().isEmpty()) {
            return bitmap;
        }
        String key = filterConfig + "|" + intensity + "|" + System.identityHashCode(bitmap);
        if (!key.equals(resultKey)) {
            org.wysaid.nativePort.CGEImageHandler handler = new org.wysaid.nativePort.CGEImageHandler();
            handler.initWithBitmap(bitmap);
            handler.setFilterWithConfig(filterConfig);
            handler.setFilterIntensity(intensity);
            handler.processFilters();
            result = handler.getResultBitmap();
            resultKey = key;
        }
        return result;
    }

    /** Draws the result fitted in the view, as the library's renderer would. */
    @Override
    public void draw(Canvas canvas) {
        Bitmap shown = getResultBitmap();
        if (shown == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
        float w = shown.getWidth() * scale;
        float h = shown.getHeight() * scale;
        canvas.drawBitmap(shown, null, new RectF((getWidth() - w) / 2, (getHeight() - h) / 2,
                (getWidth() + w) / 2, (getHeight() + h) / 2), null);
    }
}
