/*
 * GL surface that shows video through a VideoRenderer and fits its measured size to the video's
 * aspect ratio. VideoSizeListener sets aspectRatio and setPlayerScaleType sets scaleType. Each
 * change is followed by requestLayout, so onMeasure recomputes the size. Filter changes are sent
 * to the GL thread with queueEvent. onPause releases the renderer's filter and SurfaceTexture.
 */
package app.video.render;

import app.util.gl.FilterSetTask;

import android.opengl.GLSurfaceView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ExoPlayer;

import glutil.EglConfigChooser;
import glutil.EglContextFactory;
import glutil.TextureHolder;

import glfilter.GlFilter;

public final class PlayerSurfaceView extends GLSurfaceView {

    public ExoPlayer player;

    public float aspectRatio = 1.0f;

    public ScaleType scaleType = ScaleType.RESIZE_FIT_WIDTH;

    public final VideoRenderer renderer;

    public PlayerSurfaceView(FragmentActivity fragmentActivity) {
        super(fragmentActivity, null);
        // GLSurfaceView needs the context factory and config chooser set before setRenderer is
        // called.
        setEGLContextFactory(new EglContextFactory());
        setEGLConfigChooser(new EglConfigChooser());
        VideoRenderer videoRenderer = new VideoRenderer(this);
        this.renderer = videoRenderer;
        setRenderer(videoRenderer);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Ordinal 0 (RESIZE_FIT_WIDTH) keeps the width and sets the height from it. For example,
        // 1080 wide at 1.7778 gives 607. Ordinal 1 (RESIZE_FIT_HEIGHT) sets the width from the
        // height. RESIZE_NONE keeps the measured size.
        int ordinal = this.scaleType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                measuredWidth = (int) (((float) measuredHeight) * this.aspectRatio);
            }
        } else {
            measuredHeight = (int) (((float) measuredWidth) / this.aspectRatio);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onPause() {
        // The filter and the SurfaceTexture are released after the GL thread is paused.
        super.onPause();
        VideoRenderer videoRenderer = this.renderer;
        GlFilter filter = videoRenderer.glFilter;
        if (filter != null) {
            filter.release();
        }
        TextureHolder holder = videoRenderer.textureHolder;
        if (holder != null) {
            holder.surfaceTexture.release();
        }
    }

    public void setGlFilter(GlFilter glFilter) {
        VideoRenderer videoRenderer = this.renderer;
        // The FilterSetTask runs later on the GL thread, so this method returns before the filter
        // takes effect.
        videoRenderer.glView.queueEvent(new FilterSetTask(videoRenderer, 24, glFilter, false));
    }

    public void setPlayerScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }
}
