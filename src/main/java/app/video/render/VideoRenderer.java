/*
 * Draws each video frame from a SurfaceTexture with OpenGL ES in up to three passes.
 * onFrameAvailable flags a new frame and asks for a render. onDrawFrame takes in the frame and
 * draws it as a quad into renderTarget. When a GlFilter is set, the quad goes to filterTarget
 * instead and the filter writes the result into renderTarget. previewFilter then copies
 * renderTarget to the screen. onSurfaceCreated creates every GL object and onSurfaceChanged sizes
 * both targets, so both must run before drawing.
 */
package app.video.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;

import app.statuses.DispatchRunnable;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import glutil.QuadRenderer;
import glutil.RenderTarget;
import glutil.TextureHolder;

import glfilter.GlFilter;

import glhelper.TextureUtils;

public final class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer {

    /**
     * Set when glFilter still needs setup in the current GL context. The next onDrawFrame clears
     * it.
     */
    public boolean filterPending;

    public ExoPlayer player;

    public RenderTarget renderTarget;

    public GlFilter previewFilter;

    public TextureHolder textureHolder;

    public int textureId;

    public RenderTarget filterTarget;

    public QuadRenderer quadRenderer;

    public GlFilter glFilter;

    /**
     * Tasks here run on the GL thread at the start of the next frame. Access is synchronized on
     * the list itself.
     */
    public final LinkedList runQueue = new LinkedList();

    /**
     * Guarded by this renderer's lock. onFrameAvailable sets it and the GL thread clears it after
     * updateTexImage.
     */
    public boolean updateSurface = false;

    public final float[] mvpMatrix = new float[16];

    public final float[] projectionMatrix = new float[16];

    public final float[] modelMatrix = new float[16];

    public final float[] viewMatrix = new float[16];

    /**
     * Texture transform taken from the SurfaceTexture. It stays identity until the first frame is
     * taken in.
     */
    public final float[] stMatrix = new float[16];

    public float aspectRatio = 1.0f;

    public final PlayerSurfaceView glView;

    public VideoRenderer(PlayerSurfaceView playerSurfaceView) {
        Matrix.setIdentityM(this.stMatrix, 0);
        this.glView = playerSurfaceView;
    }

    @Override
    public final void finalize() {
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // Queued tasks run before any drawing, so their changes apply to this frame.
        synchronized (this.runQueue) {
            while (!this.runQueue.isEmpty()) {
                ((Runnable) this.runQueue.poll()).run();
            }
        }
        this.renderTarget.bind();
        RenderTarget target = this.renderTarget;
        synchronized (this) {
            // A new frame is taken in only when one was signalled. The flag is cleared in the same
            // locked block, so a frame that arrives later sets it again for the next draw.
            if (this.updateSurface) {
                this.textureHolder.surfaceTexture.updateTexImage();
                TextureHolder holder = this.textureHolder;
                float[] st = this.stMatrix;
                holder.surfaceTexture.getTransformMatrix(st);
                this.updateSurface = false;
            }
        }
        // The filter is set up lazily here and sized to renderTarget, which onSurfaceChanged set
        // to the surface size.
        if (this.filterPending) {
            GlFilter filter = this.glFilter;
            if (filter != null) {
                filter.setup();
                this.glFilter.setFrameSize(target.width, target.height);
            }
            this.filterPending = false;
        }
        // With a filter, the quad is drawn into filterTarget. Without one, it goes straight into
        // renderTarget, which is still bound from above.
        if (this.glFilter != null) {
            this.filterTarget.bind();
            RenderTarget filterTarget = this.filterTarget;
            GLES20.glViewport(0, 0, filterTarget.width, filterTarget.height);
        }
        GLES20.glClear(16384);
        // The combined matrix is projection times view times model.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
        float[] mvp = this.mvpMatrix;
        Matrix.multiplyMM(mvp, 0, this.projectionMatrix, 0, mvp, 0);
        this.quadRenderer.draw(this.textureId, this.mvpMatrix, this.stMatrix, this.aspectRatio);
        // Second pass: renderTarget is cleared and the filter draws filterTarget's texture into
        // it.
        if (this.glFilter != null) {
            target.bind();
            GLES20.glClear(16384);
            this.glFilter.draw(this.filterTarget.textureId, target);
        }
        // Framebuffer 0 is the window surface. previewFilter copies renderTarget's texture there,
        // with null as its target.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glClear(16640);
        this.previewFilter.draw(this.renderTarget.textureId, null);
    }

    @Override
    public final synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only sets the flag and requests a render. The actual texture update happens on the GL
        // thread in onDrawFrame.
        this.updateSurface = true;
        this.glView.requestRender();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int i, int i2) {
        // Both offscreen targets match the surface size, so the filter pass works at the same
        // resolution as the final output.
        this.renderTarget.setup(i, i2);
        this.filterTarget.setup(i, i2);
        GlFilter filter = this.glFilter;
        if (filter != null) {
            filter.setFrameSize(i, i2);
        }
        // Example: a 1080×1920 surface gives 0.5625, so the frustum spans x from -0.5625 to 0.5625
        // and y from -1 to 1, with near 5 and far 7. With the eye at z=5, the origin lies on the
        // near plane.
        float f = ((float) i) / ((float) i2);
        this.aspectRatio = f;
        Matrix.frustumM(this.projectionMatrix, 0, -f, f, -1.0f, 1.0f, 5.0f, 7.0f);
        Matrix.setIdentityM(this.modelMatrix, 0);
        RenderTarget target = this.renderTarget;
        GLES20.glViewport(0, 0, target.width, target.height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        // Every GL object is built fresh here, because a newly created EGL context has none of the
        // old ones.
        this.renderTarget = new RenderTarget();
        GlFilter filter = new GlFilter();
        this.previewFilter = filter;
        filter.setup();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // One texture name is generated, configured for the SurfaceTexture, and wrapped in a
        // TextureHolder whose listener is this renderer.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        TextureHolder holder = new TextureHolder(this.textureId);
        this.textureHolder = holder;
        holder.listener = this;
        GLES20.glBindTexture(36197, this.textureId);
        TextureUtils.configureTexture(36197);
        GLES20.glBindTexture(3553, 0);
        this.filterTarget = new RenderTarget();
        QuadRenderer renderer = new QuadRenderer();
        this.quadRenderer = renderer;
        renderer.setup();
        // DispatchRunnable is posted to the main looper, so it runs on the UI thread, not the GL
        // thread.
        Runnable dispatchRunnable = new DispatchRunnable(this, 1);
        new Handler(Looper.getMainLooper()).post(dispatchRunnable);
        // Eye at (0,0,5) looking at the origin, with +y as up.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        // Clearing the flag drops any frame signal from before this context was created.
        synchronized (this) {
            this.updateSurface = false;
        }
        // A filter assigned before the context was rebuilt is marked for setup again in the new
        // context.
        if (this.glFilter != null) {
            this.filterPending = true;
        }
        GLES20.glGetIntegerv(3379, textures, 0);
    }
}
