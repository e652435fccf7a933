package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.filters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler that is dragged sideways to pick a whole number of degrees within a range (the deform
 * tool's strength). The listener hears the start, every change and the end of a drag.
 */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int delta, int currentDegrees);

        void onScrollEnd();
    }

    public int minDegrees = -45;
    public int maxDegrees = 45;
    public int currentDegrees;
    public float pointSpacing = 20f;
    public ScrollingListener scrollingListener;
    private float lastX;
    private float remainder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28f);
    }

    public void setDegreeRange(int min, int max) {
        this.minDegrees = min;
        this.maxDegrees = max;
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        this.currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                remainder = 0;
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                remainder += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (remainder / pointSpacing);
                if (steps != 0) {
                    remainder -= steps * pointSpacing;
                    int before = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    if (scrollingListener != null && before != currentDegrees) {
                        scrollingListener.onScroll(currentDegrees - before, currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float baseline = getHeight();
        for (int d = minDegrees; d <= maxDegrees; d++) {
            float x = centre + (d - currentDegrees) * pointSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            float height = d % 5 == 0 ? getHeight() * 0.4f : getHeight() * 0.2f;
            canvas.drawLine(x, baseline - height, x, baseline, paint);
        }
        canvas.drawText(String.valueOf(currentDegrees), centre, -paint.ascent(), paint);
    }
}
