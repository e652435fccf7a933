/*
 * Drag callback that ties a ViewDragHelper to a VerticalSlidingPanel. It decides which child may
 * be dragged, keeps its top inside a window dragRange pixels tall, hands each new top to the
 * panel, and picks a settle target on release. When the helper goes idle it compares panelOffset
 * with 0 and with the anchor fraction, reports expanded, anchored or collapsed to stateListener,
 * and stores panelState. The inverted flag decides which end of the window is the base top.
 */
package app.ui.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.VerticalSlidingPanel;

public final class PanelDragCallback extends ViewDragHelper.Callback {

    public final VerticalSlidingPanel panel;

    public PanelDragCallback(VerticalSlidingPanel verticalSlidingPanel) {
        this.panel = verticalSlidingPanel;
    }

    /**
     * Clamps the proposed top i: inverted, the window starts at the panel's base top and runs down
     * dragRange; otherwise it ends at the top padding. Non-inverted with padding 0 and dragRange
     * 400: i of -500 gives -400, and i of 30 gives 0.
     */
    @Override
    public final int clampViewPositionVertical(View view, int i, int i2) {
        int yStart;
        int yEnd;
        if (this.panel.inverted) {
            yStart = VerticalSlidingPanel.getBaseTop(panel);
            yEnd = this.panel.dragRange + yStart;
        } else {
            yEnd = this.panel.getPaddingTop();
            yStart = yEnd - this.panel.dragRange;
        }

        return Math.min(Math.max(i, yStart), yEnd);
    }

    @Override
    public final int getViewVerticalDragRange(View view) {

        return this.panel.dragRange;
    }

    /**
     * Each INVISIBLE child is shown once a drag starts; GONE children are left alone.
     */
    @Override
    public final void onViewCaptured(View view, int pos) {
        int childCount = this.panel.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = this.panel.getChildAt(i);
            if (childAt.getVisibility() == View.INVISIBLE) {
                childAt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // slideOffset scaled to whole pixels and truncated: 0.3 and dragRange 400 give 120, and
        // 120/400 = 0.3 is the fraction panelOffset is compared with below.
        int anchorOffset = (int) (this.panel.slideOffset * (float) panel.dragRange);
        View slideableView;
        PanelStateListener listener;
        // Acts only once the helper itself reports drag state 0, idle.
        if (this.panel.dragHelper.getViewDragState() == 0) {
            // Exact float equality: panelOffset must land exactly on 0 or on the anchor fraction,
            // and any other resting value is reported as collapsed.
            if (this.panel.panelOffset == 0.0f) {
                // The listener and accessibility event fire only when the state changes, so
                // settling twice at the same spot reports once.
                if (this.panel.panelState != PanelState.EXPANDED) {

                    this.panel.updateVisibility();
                    slideableView = this.panel.slideableView;
                    listener = this.panel.stateListener;
                    if (listener != null) {
                        listener.onPanelExpanded(slideableView);
                    }
                    this.panel.sendAccessibilityEvent(32);
                    this.panel.panelState = PanelState.EXPANDED;
                    return;
                }
                return;
            } else if (this.panel.panelOffset == anchorOffset / ((float) panel.dragRange)) {
                if (this.panel.panelState != PanelState.ANCHORED) {

                    this.panel.updateVisibility();
                    slideableView = this.panel.slideableView;
                    listener = this.panel.stateListener;
                    if (listener != null) {
                        listener.onPanelAnchored(slideableView);
                    }
                    this.panel.sendAccessibilityEvent(32);
                    this.panel.panelState = PanelState.ANCHORED;
                    return;
                }
                return;
            } else if (this.panel.panelState != PanelState.COLLAPSED) {

                // Unlike the expanded and anchored branches, this branch does not call
                // updateVisibility.
                slideableView = this.panel.slideableView;
                listener = this.panel.stateListener;
                if (listener != null) {
                    listener.onPanelCollapsed(slideableView);
                }
                this.panel.sendAccessibilityEvent(32);
                this.panel.panelState = PanelState.COLLAPSED;
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {

        // Each new top, during a user drag or while settling, goes to the panel's static
        // updateSlideOffset before the redraw.
        VerticalSlidingPanel.updateSlideOffset(panel, top);
        panel.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        int baseTop;
        float baseQ;
        int dragRange;

        if (this.panel.inverted) {
            baseTop = VerticalSlidingPanel.getBaseTop(panel);
        } else {
            baseTop = VerticalSlidingPanel.getBaseTop(panel) - this.panel.dragRange;
        }

        // With a non-zero slideOffset there are three targets: the far end (baseTop + dragRange),
        // the anchor (baseTop plus the anchor pixels) or baseTop itself.
        if (!(this.panel.slideOffset == 0.0f)) {

            if (this.panel.inverted) {
                dragRange = this.panel.dragRange;
                baseQ = (float) ((int) (dragRange * panel.slideOffset)) / dragRange;
            } else {
                // The anchorPoint terms cancel, leaving the truncated anchor pixels over
                // dragRange, the same value the inverted branch computes.
                baseQ = (float) (this.panel.anchorPoint - (this.panel.anchorPoint - ((int) (this.panel.dragRange * panel.slideOffset)))) / (float) panel.dragRange;
            }
            // With baseQ 0.3 the far-end threshold is 0.65 and the anchor zone is 0.15 to 0.65: a
            // downward fling goes to the far end, a still release at 0.5 settles at the anchor,
            // and one at 0.1 or an upward fling stays at baseTop.
            if (yvel > 0.0f || (yvel == 0.0f && panel.panelOffset >= (baseQ + 1.0f) / 2.0f)) {
                dragRange = panel.dragRange;
                baseTop += dragRange;
            } else if (yvel == 0.0f) {
                float panelOffset = this.panel.panelOffset;
                if (panelOffset < (baseQ + 1.0f) / 2.0f && panelOffset >= baseQ / 2.0f) {

                    baseTop = (int) (panel.dragRange * panel.slideOffset + baseTop);
                }
            }
        } else if (yvel > 0.0F || (yvel == 0.0F && panel.panelOffset > 0.5F)) {
            dragRange = panel.dragRange;
            baseTop += dragRange;
        }
        // Keeps the current left, so the view settles only vertically.
        this.panel.dragHelper.settleCapturedViewAt(view.getLeft(), baseTop);
        this.panel.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view, int pos) {

        // A locked panel refuses every capture; otherwise only children whose PanelLayoutParams
        // mark them slideable can be dragged, and a child with other layout params throws on the
        // cast.
        if (panel.isLocked) {
            return false;
        }
        return ((PanelLayoutParams) view.getLayoutParams()).slideable;
    }
}
