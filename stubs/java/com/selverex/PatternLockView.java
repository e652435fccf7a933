/*
 * Stand-in for the pattern-lock library's view (com.andrognito PatternLockView, renamed; not served).
 * Only the members the app's pattern screens use, under the names the shrunk build gave them: the
 * listeners (I), the drawn pattern (J), the drawing state (N), clearing (b) and setViewMode. It draws
 * a 3x3 grid of dots; dragging across dots joins them, and lifting the finger hands the joined dots
 * to every listener.
 */
package com.selverex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import patternlock.PatternListener;

public class PatternLockView extends View {
    public static final int DOT_COUNT = 3;
    /** View modes: 0 correct, 1 auto-draw, 2 wrong (drawn in red). */
    public static final int MODE_CORRECT = 0;
    public static final int MODE_WRONG = 2;

    /** A dot of the grid; its id is row * 3 + column. */
    public static final class Dot {
        public final int row;
        public final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }

    public final ArrayList<PatternListener> I = new ArrayList<>();
    public final ArrayList<Dot> J = new ArrayList<>();
    /** 0 idle, 1 drawing. */
    public int N;
    public int viewMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    /** Clears the drawn pattern. */
    public void b() {
        J.clear();
        viewMode = MODE_CORRECT;
        invalidate();
    }

    private Dot dotAt(float x, float y) {
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || row < 0 || column >= DOT_COUNT || row >= DOT_COUNT) {
            return null;
        }
        return new Dot(row, column);
    }

    private boolean contains(Dot dot) {
        for (Dot d : J) {
            if (d.getId() == dot.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                b();
                N = 1;
            case MotionEvent.ACTION_MOVE: {
                Dot dot = dotAt(event.getX(), event.getY());
                if (dot != null && !contains(dot)) {
                    J.add(dot);
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                N = 0;
                if (!J.isEmpty()) {
                    ArrayList<Dot> pattern = new ArrayList<>(J);
                    for (PatternListener listener : new ArrayList<>(I)) {
                        listener.onPatternDetected(pattern);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        float radius = Math.min(cellWidth, cellHeight) / 8f;
        paint.setColor(viewMode == MODE_WRONG ? Color.RED : Color.DKGRAY);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
        for (int i = 1; i < J.size(); i++) {
            Dot from = J.get(i - 1);
            Dot to = J.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint);
        }
    }
}
