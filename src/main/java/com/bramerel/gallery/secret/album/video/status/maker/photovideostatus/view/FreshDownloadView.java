package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view: a grey ring with an arc over it for the progress, in hundredths of a
 * percent (setProgressInternal(4270) draws 42.7%), and the whole percent in its middle. The
 * animation listeners of app.ui.widget drive its other state: scaleFraction and fadeFraction
 * scale the ring and fade the percent, currentRadius (with updatePath) and the dash effects draw
 * the arrow line in path, and drawState 2 marks a finished download with a tick.
 */
public class FreshDownloadView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public final Path path = new Path();
    public float scaleFraction = 1.0f;
    public float fadeFraction = 1.0f;
    public float growFraction;
    public float shrinkFraction;
    public float pulseFraction;
    public float startRadius;
    public float currentRadius;
    public float originX;
    public float originY;
    public float lineInset;
    public float dashWidthA;
    public float dashWidthB;
    public float dashWidthC;
    public DashPathEffect dashEffectTop;
    public DashPathEffect dashEffectBottom;
    public DashPathEffect dashEffectCenter;
    public boolean isScaling;
    public boolean isFading;
    public boolean isRunning;
    public int drawState;
    public int phase;

    public FreshDownloadView(Context context) {
        this(context, null);
    }

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(106, 27, 154));
        linePaint.set(arcPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    /** progress is in hundredths of a percent, 0 to 10000. */
    public void setProgressInternal(float progress) {
        this.progress = Math.max(0f, Math.min(progress, 10000f));
        invalidate();
    }

    public float getProgress() {
        return progress / 100f;
    }

    /** The ring's radius: half the smaller side, less the stroke. */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        originX = w / 2f;
        originY = h / 2f;
        startRadius = getRadius() * 0.3f;
        currentRadius = startRadius;
        dashWidthA = dashWidthB = dashWidthC = getRadius() * 0.2f;
        updatePath();
    }

    /** The arrow line: from the middle down by currentRadius. */
    public void updatePath() {
        path.reset();
        path.moveTo(originX + lineInset, originY - currentRadius);
        path.lineTo(originX + lineInset, originY + currentRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        canvas.save();
        canvas.scale(scaleFraction, scaleFraction, getWidth() / 2f, getHeight() / 2f);
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        canvas.drawArc(bounds, -90f, 360f * progress / 10000f, false, arcPaint);
        if (drawState == 2) {
            Path tick = new Path();
            tick.moveTo(originX - getRadius() * 0.35f, originY);
            tick.lineTo(originX - getRadius() * 0.05f, originY + getRadius() * 0.3f);
            tick.lineTo(originX + getRadius() * 0.4f, originY - getRadius() * 0.3f);
            canvas.drawPath(tick, linePaint);
        } else if (isRunning) {
            linePaint.setPathEffect(dashEffectCenter);
            canvas.drawPath(path, linePaint);
            linePaint.setPathEffect(null);
        } else {
            textPaint.setAlpha((int) (255 * fadeFraction));
            canvas.drawText((int) (progress / 100f) + "%", getWidth() / 2f,
                    getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        canvas.restore();
    }
}
