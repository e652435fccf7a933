/*
 * Applies one drag deformation to the image through the fragment's deform filter. The drag runs
 * from the fragment's stored touch point to this task's x and y.
 */
package app.deform;

import app.cache.TypedDelegate;

import params.DeformParams;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class DeformPointTask implements Runnable {
    public final TypedDelegate host;
    public final float x;
    public final float y;
    public final DeformParams settings;
    public final float height;

    public DeformPointTask(TypedDelegate typedDelegate, float x, float y, DeformParams deformParams, float height) {
        this.host = typedDelegate;
        this.x = x;
        this.y = y;
        this.settings = deformParams;
        this.height = height;
    }

    @Override
    public final void run() {
        // The delegate's target must be an EditDeformFragment or the cast throws. When the filter
        // is null, for example after onDestroy releases it, the task does nothing. The radius of
        // 200 and intensity of 0.02 are fixed for every point drag.
        EditDeformFragment fragment = (EditDeformFragment) this.host.target;
        CGEDeformFilterWrapper cGEDeformFilterWrapper = fragment.deformFilter;
        if (cGEDeformFilterWrapper != null) {
            cGEDeformFilterWrapper.forwardDeform(fragment.touchX, fragment.touchY, this.x, this.y, this.settings.width, this.height, 200.0f, 0.02f);
        }
    }
}
