package render;

import android.graphics.Bitmap;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.deform.EditDeformFragment;
import app.photo.task.ObjectHolder;

/**
 * A task for an editor's GL thread. Kind 3 follows the deform screen's surface creation (the
 * holder's value is the EditDeformFragment): once the photo is on the surface, the deform filter
 * is made for the photo's size, so that the deform tools have a mesh to work on.
 */
public final class RenderTask implements Runnable {
    public final Object target;
    public final int kind;

    public RenderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        EditDeformFragment fragment = (EditDeformFragment) ((ObjectHolder) target).value;
        Bitmap bitmap = fragment.sourceBitmap;
        if (fragment.deformFilter == null && bitmap != null) {
            fragment.deformFilter = CGEDeformFilterWrapper.create(bitmap.getWidth(), bitmap.getHeight(), 10.0f);
        }
        fragment.glView.requestRender();
    }
}
