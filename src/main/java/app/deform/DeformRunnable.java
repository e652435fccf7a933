/*
 * Re-applies the bloat or wrinkle deform around each sticker, starting from the filter's restored
 * state each time. It reads the filter, stickers and tabIndex from the EditDeformFragment that the
 * scroll listener holds. It does nothing while that filter is null.
 */
package app.deform;

import android.graphics.PointF;

import listener.DeformScrollListener;

import sticker.ImageSticker;
import sticker.Sticker;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class DeformRunnable implements Runnable {

    public final DeformScrollListener scrollListener;

    public final float width;

    public final float height;

    /**
     * width and height are passed unchanged as the third and fourth arguments of every deform
     * call.
     */
    public DeformRunnable(DeformScrollListener deformScrollListener, float f, float f2) {
        this.scrollListener = deformScrollListener;
        this.width = f;
        this.height = f2;
    }

    @Override
    public final void run() {
        DeformScrollListener scrollListener = this.scrollListener;
        CGEDeformFilterWrapper deformFilter = ((EditDeformFragment) scrollListener.fragment).deformFilter;
        if (deformFilter != null) {
            // Restoring first means each run builds its passes on the restored state and does not
            // pile them on top of the previous run's deforms.
            deformFilter.restore();
            EditDeformFragment editorDialog = (EditDeformFragment) scrollListener.fragment;
            for (Sticker next : editorDialog.photoEditorView.getStickers()) {
                // Each sticker must be an ImageSticker, because the cast throws otherwise. Its
                // center is the point every deform pass uses.
                PointF pointF = ((ImageSticker) next).center;
                int i = editorDialog.tabIndex;
                // The sign of tabIndex picks the operation and its size sets the number of passes.
                // For example, -3 gives three wrinkleDeform calls per sticker, 2 gives two
                // bloatDeform calls, and 0 gives none.
                for (int i2 = 0; i2 < Math.abs(editorDialog.tabIndex); i2++) {
                    int level = editorDialog.tabIndex;
                    if (level > 0) {
                        // The radius is half the sticker's width. The last argument is the same
                        // 0.03f on every pass, so only the number of passes differs between
                        // levels.
                        float radius = next.getWidth() / 2;
                        editorDialog.deformFilter.bloatDeform(pointF.x, pointF.y, this.width, this.height, radius, 0.03f);
                    } else if (level < 0) {
                        float radius = next.getWidth() / 2;
                        editorDialog.deformFilter.wrinkleDeform(pointF.x, pointF.y, this.width, this.height, radius, 0.03f);
                    }
                }
            }
        }
    }
}
