/*
 * Reshapes the image around every sticker in the editor by replaying a fixed set of horizontal
 * drags through the fragment's deform filter. Each run first restores the filter. Then, for each
 * sticker, it computes the on-screen bounds and six anchor points, three per side, and drags every
 * anchor by half the sticker radius, |steps| times. The sign of steps and the mode together choose
 * whether the sides move outward or inward. width and height pass through unchanged as the size
 * arguments of every drag, and nothing happens while the fragment's filter is null.
 */
package app.deform;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Iterator;

import listener.DeformScrollListener;

import sticker.ImageSticker;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class StickerDeformTask implements Runnable {
    /**
     * Mode 0 pushes sides outward for positive steps. Any other value takes the default branch,
     * which mirrors that direction for the same sign.
     */
    public final int mode;
    public final DeformScrollListener host;
    /**
     * The sign picks the direction and the magnitude is the number of repetitions. Zero runs only
     * the restore, leaving the image undeformed.
     */
    public final int steps;
    public final float width;
    public final float height;

    public StickerDeformTask(DeformScrollListener deformScrollListener, int steps, float width, float height, int mode) {
        this.mode = mode;
        this.host = deformScrollListener;
        this.steps = steps;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Both branches compute the same anchor geometry and differ only in which way each drag
        // points.
        switch (mode) {
            case 0:
                DeformScrollListener listener = this.host;
                CGEDeformFilterWrapper cGEDeformFilterWrapper = ((EditDeformFragment) listener.fragment).deformFilter;
                if (cGEDeformFilterWrapper != null) {
                    // Restoring first makes each run start from the undeformed image. The result
                    // then depends only on this task's steps, not on how many runs came before.
                    cGEDeformFilterWrapper.restore();
                    EditDeformFragment editDeformFragment = (EditDeformFragment) listener.fragment;
                    Iterator it = editDeformFragment.photoEditorView.getStickers().iterator();
                    while (it.hasNext()) {
                        ImageSticker imageSticker = (ImageSticker) it.next();
                        PointF pointF = imageSticker.centerPoint;
                        RectF rectF = new RectF();
                        RectF rectF2 = new RectF();
                        rectF2.set(0.0f, 0.0f, imageSticker.getWidth(), imageSticker.getHeight());
                        // mapRect stores in rectF the axis-aligned bounds of the sticker after its
                        // matrix. A rotated sticker therefore gets a wider, taller box than its
                        // own size.
                        imageSticker.matrix.mapRect(rectF, rectF2);
                        // Integer division truncates: a radius of 40 gives 20, and 41 also gives
                        // 20.
                        int halfRadius = imageSticker.radius / 2;
                        // With bounds left 100, right 300, top 50, bottom 250 and center x 200,
                        // leftMid is 150 and leftQuarter is 125. midY is 150, quarterY is 100,
                        // rightMid is 250 and rightQuarter is 275.
                        float leftMid = (rectF.left + pointF.x) / 2.0f;
                        float leftQuarter = (((leftMid - rectF.left) / 2.0f) + rectF.left);
                        float midY = (rectF.bottom + rectF.top) / 2.0f;
                        float quarterY = ((midY - rectF.top) / 2.0f) + rectF.top;
                        float rightMid = (rectF.right + pointF.x) / 2.0f;
                        float rightQuarter = rectF.right - ((rectF.right - rightMid) / 2.0f);
                        int step = 0;
                        // Positive steps push both sides outward, negative steps pull them inward
                        while (step < Math.abs(this.steps)) {
                            if (this.steps > 0) {
                                // Each side gets three drags: the top corner at intensity 0.002,
                                // the quarter point at 0.005 and the middle point at 0.007. The
                                // sticker radius is used as the brush radius for all of them.
                                editDeformFragment.deformFilter.forwardDeform(rectF.right, rectF.top, rectF.right + halfRadius, rectF.top, this.width, this.height, imageSticker.radius, 0.002f);
                                editDeformFragment.deformFilter.forwardDeform(rightQuarter, quarterY, rightQuarter + halfRadius, quarterY, this.width, this.height, imageSticker.radius, 0.005f);
                                editDeformFragment.deformFilter.forwardDeform(rightMid, midY, rightMid + halfRadius, midY, this.width, this.height, imageSticker.radius, 0.007f);
                                // The left corner drag starts half a radius inside the edge and
                                // ends on it. The right corner drag instead starts on the edge.
                                editDeformFragment.deformFilter.forwardDeform(rectF.left + halfRadius, rectF.top, rectF.left, rectF.top, this.width, this.height, imageSticker.radius, 0.002f);
                                editDeformFragment.deformFilter.forwardDeform(leftQuarter, quarterY, leftQuarter - halfRadius, quarterY, this.width, this.height, imageSticker.radius, 0.005f);
                                editDeformFragment.deformFilter.forwardDeform(leftMid, midY, leftMid - halfRadius, midY, this.width, this.height, imageSticker.radius, 0.007f);
                            } else {
                                editDeformFragment.deformFilter.forwardDeform(rectF.right, rectF.top, rectF.right - halfRadius, rectF.top, this.width, this.height, imageSticker.radius, 0.002f);
                                editDeformFragment.deformFilter.forwardDeform(rightQuarter, quarterY, rightQuarter - halfRadius, quarterY, this.width, this.height, imageSticker.radius, 0.005f);
                                editDeformFragment.deformFilter.forwardDeform(rightMid, midY, rightMid - halfRadius, midY, this.width, this.height, imageSticker.radius, 0.007f);
                                editDeformFragment.deformFilter.forwardDeform(rectF.left, rectF.top, rectF.left + halfRadius, rectF.top, this.width, this.height, imageSticker.radius, 0.002f);
                                editDeformFragment.deformFilter.forwardDeform(leftQuarter, quarterY, leftQuarter + halfRadius, quarterY, this.width, this.height, imageSticker.radius, 0.005f);
                                editDeformFragment.deformFilter.forwardDeform(leftMid, midY, leftMid + halfRadius, midY, this.width, this.height, imageSticker.radius, 0.007f);
                            }
                            // Each repetition issues six drags, so steps of 3 or -3 give 18 drags
                            // per sticker.
                            step++;
                        }
                    }
                    return;
                }
                // Without a filter the run returns at once, without restoring.
                return;
            default:
                DeformScrollListener listener2 = this.host;
                CGEDeformFilterWrapper cGEDeformFilterWrapper2 = ((EditDeformFragment) listener2.fragment).deformFilter;
                if (cGEDeformFilterWrapper2 != null) {
                    // Same restore-first rule as mode 0, so repeated runs do not stack.
                    cGEDeformFilterWrapper2.restore();
                    EditDeformFragment editDeformFragment2 = (EditDeformFragment) listener2.fragment;
                    Iterator it2 = editDeformFragment2.photoEditorView.getStickers().iterator();
                    while (it2.hasNext()) {
                        ImageSticker imageSticker2 = (ImageSticker) it2.next();
                        PointF pointF2 = imageSticker2.centerPoint;
                        RectF rectF3 = new RectF();
                        RectF rectF4 = new RectF();
                        rectF4.set(0.0f, 0.0f, imageSticker2.getWidth(), imageSticker2.getHeight());
                        imageSticker2.matrix.mapRect(rectF3, rectF4);
                        int halfRadius2 = imageSticker2.radius / 2;
                        float leftMid2 = (rectF3.left + pointF2.x) / 2.0f;
                        float leftQuarter2 = (((leftMid2 - rectF3.left) / 2.0f) + rectF3.left);
                        float midY2 = (rectF3.bottom + rectF3.top) / 2.0f;
                        float quarterY2 = ((midY2 - rectF3.top) / 2.0f) + rectF3.top;
                        float rightMid2 = (rectF3.right + pointF2.x) / 2.0f;
                        float rightQuarter2 = rectF3.right - ((rectF3.right - rightMid2) / 2.0f);
                        int step2 = 0;
                        // Positive steps pull both sides inward, negative steps push them outward
                        while (step2 < Math.abs(this.steps)) {
                            if (this.steps > 0) {
                                // Here positive steps use the minus offsets on the right and plus
                                // on the left, the reverse of mode 0.
                                editDeformFragment2.deformFilter.forwardDeform(rectF3.right, rectF3.top, rectF3.right - halfRadius2, rectF3.top, this.width, this.height, imageSticker2.radius, 0.002f);
                                editDeformFragment2.deformFilter.forwardDeform(rightQuarter2, quarterY2, rightQuarter2 - halfRadius2, quarterY2, this.width, this.height, imageSticker2.radius, 0.005f);
                                editDeformFragment2.deformFilter.forwardDeform(rightMid2, midY2, rightMid2 - halfRadius2, midY2, this.width, this.height, imageSticker2.radius, 0.007f);
                                editDeformFragment2.deformFilter.forwardDeform(rectF3.left, rectF3.top, rectF3.left + halfRadius2, rectF3.top, this.width, this.height, imageSticker2.radius, 0.002f);
                                editDeformFragment2.deformFilter.forwardDeform(leftQuarter2, quarterY2, leftQuarter2 + halfRadius2, quarterY2, this.width, this.height, imageSticker2.radius, 0.005f);
                                editDeformFragment2.deformFilter.forwardDeform(leftMid2, midY2, leftMid2 + halfRadius2, midY2, this.width, this.height, imageSticker2.radius, 0.007f);
                            } else {
                                editDeformFragment2.deformFilter.forwardDeform(rectF3.right, rectF3.top, rectF3.right + halfRadius2, rectF3.top, this.width, this.height, imageSticker2.radius, 0.002f);
                                editDeformFragment2.deformFilter.forwardDeform(rightQuarter2, quarterY2, rightQuarter2 + halfRadius2, quarterY2, this.width, this.height, imageSticker2.radius, 0.005f);
                                editDeformFragment2.deformFilter.forwardDeform(rightMid2, midY2, rightMid2 + halfRadius2, midY2, this.width, this.height, imageSticker2.radius, 0.007f);
                                // In this branch the left corner drag starts half a radius inside
                                // the edge, matching the outward left drag of mode 0.
                                editDeformFragment2.deformFilter.forwardDeform(rectF3.left + halfRadius2, rectF3.top, rectF3.left, rectF3.top, this.width, this.height, imageSticker2.radius, 0.002f);
                                editDeformFragment2.deformFilter.forwardDeform(leftQuarter2, quarterY2, leftQuarter2 - halfRadius2, quarterY2, this.width, this.height, imageSticker2.radius, 0.005f);
                                editDeformFragment2.deformFilter.forwardDeform(leftMid2, midY2, leftMid2 - halfRadius2, midY2, this.width, this.height, imageSticker2.radius, 0.007f);
                            }
                            // |steps| repetitions of six drags each, exactly as in mode 0.
                            step2++;
                        }
                    }
                    return;
                }
                // No filter means no restore and no drags.
                return;
        }
    }
}
