package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.PanelAnimationListener;
import app.ui.widget.PanelDragCallback;
import app.ui.widget.PanelLayoutParams;
import app.ui.widget.PanelState;
import app.ui.widget.PanelStateListener;
import app.ui.widget.SlidingPanelSavedState;

/**
 * A layout whose slideable child (PanelLayoutParams.slideable) is dragged up and down over the
 * others, written from its callers (PanelDragCallback, PanelAnimationListener, the saved state).
 * panelOffset is where the panel rests: 0 expanded, 1 collapsed, slideOffset the anchor between.
 * A normal panel moves within dragRange above its top padding; an inverted one moves down from
 * getBaseTop (the bottom edge less the panel's height) by dragRange.
 */
public class VerticalSlidingPanel extends ViewGroup {
    public final ViewDragHelper dragHelper;
    public PanelState panelState = PanelState.COLLAPSED;
    public PanelStateListener stateListener;
    public View slideableView;
    public Animation currentAnimation;
    public boolean inverted;
    public boolean isLocked;
    public int dragRange;
    public int anchorPoint;
    /** The anchor, as a fraction of dragRange; 0 means no anchor. */
    public float slideOffset;
    public float panelOffset = 1.0f;

    public VerticalSlidingPanel(Context context) {
        this(context, null);
    }

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 0.5f, new PanelDragCallback(this));
    }

    /** Top of the panel's range: the top padding, or for an inverted panel the fully open top. */
    public static int getBaseTop(VerticalSlidingPanel panel) {
        if (!panel.inverted) {
            return panel.getPaddingTop();
        }
        int panelHeight = panel.slideableView == null ? 0 : panel.slideableView.getMeasuredHeight();
        return panel.getMeasuredHeight() - panel.getPaddingBottom() - panelHeight;
    }

    /** Works panelOffset out from the panel's new top. */
    public static void updateSlideOffset(VerticalSlidingPanel panel, int top) {
        int start = panel.inverted ? getBaseTop(panel) : getBaseTop(panel) - panel.dragRange;
        panel.panelOffset = panel.dragRange == 0 ? 0.0f : (float) (top - start) / panel.dragRange;
    }

    /** The other children show unless the panel covers them entirely. */
    public void updateVisibility() {
        if (slideableView == null) {
            return;
        }
        boolean covered = slideableView.getBackground() != null
                && slideableView.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == slideableView) {
                continue;
            }
            boolean hidden = covered && slideableView.getLeft() <= child.getLeft()
                    && slideableView.getTop() <= child.getTop()
                    && slideableView.getRight() >= child.getRight()
                    && slideableView.getBottom() >= child.getBottom();
            child.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Slides the panel in from its collapsed place, then tells the listener it is shown. */
    public void showPanel() {
        if (slideableView == null || currentAnimation != null) {
            return;
        }
        currentAnimation = new TranslateAnimation(0, 0, inverted ? dragRange : -dragRange, 0);
        currentAnimation.setDuration(300);
        currentAnimation.setAnimationListener(new PanelAnimationListener(this, slideableView));
        slideableView.startAnimation(currentAnimation);
        if (stateListener != null) {
            stateListener.onPanelShown(slideableView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        slideableView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            PanelLayoutParams lp = (PanelLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (lp.slideable) {
                slideableView = child;
                dragRange = child.getMeasuredHeight();
                anchorPoint = (int) (dragRange * slideOffset);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = getPaddingTop();
            if (child == slideableView) {
                int start = inverted ? getBaseTop(this) : getBaseTop(this) - dragRange;
                top = start + (int) (panelOffset * dragRange);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !isLocked && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocked) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SlidingPanelSavedState state = new SlidingPanelSavedState(super.onSaveInstanceState());
        state.panelState = panelState;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SlidingPanelSavedState saved = (SlidingPanelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (saved.panelState != null) {
            panelState = saved.panelState;
            panelOffset = panelState == PanelState.EXPANDED ? 0.0f
                    : panelState == PanelState.ANCHORED ? slideOffset : 1.0f;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof PanelLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PanelLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new PanelLayoutParams((MarginLayoutParams) p) : new PanelLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PanelLayoutParams(getContext(), attrs);
    }
}
