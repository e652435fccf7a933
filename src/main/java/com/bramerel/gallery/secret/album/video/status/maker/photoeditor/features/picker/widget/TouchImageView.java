package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.service.DeferredTask;
import app.ui.gesture.GestureListener;
import app.video.listeners.TouchDispatchListener;
import touch.TouchState;

/**
 * An ImageView that zooms (pinch, double tap), pans and flings its picture between minZoom and
 * maxZoom. The picture starts fitted to the view. Touches go through TouchDispatchListener (mode
 * 1), taps, long presses, double taps and flings through GestureListener (id 7).
 */
public class TouchImageView extends AppCompatImageView {
    public final Context context;
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public TouchState state = TouchState.NONE;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public float currentZoom = 1f;
    public int viewWidth;
    public int viewHeight;
    public float matchViewWidth;
    public float matchViewHeight;
    public DeferredTask fling;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public View.OnTouchListener userTouchListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                setState(TouchState.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                setState(TouchState.NONE);
                float target = Math.max(minZoom, Math.min(maxZoom, currentZoom));
                if (target != currentZoom) {
                    postOnAnimation(new app.ui.touch.ZoomAnimation(TouchImageView.this, target,
                            viewWidth / 2f, viewHeight / 2f, true));
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureListener(this, 7));
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        super.setOnTouchListener(new TouchDispatchListener(this));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.userTouchListener = listener;
    }

    public void setState(TouchState state) {
        this.state = state;
    }

    public float getImageWidth() {
        return matchViewWidth * currentZoom;
    }

    public float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    /** Fits the picture inside the view, centred, at zoom 1. */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / width, viewHeight / height);
        matchViewWidth = width * scale;
        matchViewHeight = height * scale;
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2f, (viewHeight - matchViewHeight) / 2f);
        setImageMatrix(matrix);
    }

    /** Scales by the factor around the focus, kept within the zoom limits (a little past them when stretching). */
    public void scaleImage(float factor, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upper = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float original = currentZoom;
        currentZoom *= factor;
        if (currentZoom > upper) {
            currentZoom = upper;
            factor = upper / original;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            factor = lower / original;
        }
        matrix.postScale(factor, factor, focusX, focusY);
        fixTrans();
    }

    /** Keeps the picture on screen: centred on an axis where it is smaller than the view. */
    public void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixX = fixTransAxis(transX, viewWidth, getImageWidth());
        float fixY = fixTransAxis(transY, viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTransAxis(float trans, float viewSize, float contentSize) {
        float min;
        float max;
        if (contentSize <= viewSize) {
            min = 0;
            max = viewSize - contentSize;
            return (viewSize - contentSize) / 2f - trans;
        }
        min = viewSize - contentSize;
        max = 0;
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }
}
