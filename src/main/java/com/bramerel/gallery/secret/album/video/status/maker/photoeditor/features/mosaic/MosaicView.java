package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import app.brush.PathPaint;

/**
 * The mosaic tool's canvas: the photo under its mosaic copy. Strokes of the eraser (erasePaint)
 * wipe the mosaic away; strokes of the brush (brushPaint, in brush mode) paint it back.
 */
public class MosaicView extends View {
    public Bitmap originalBitmap;
    public Bitmap mosaicBitmap;
    public final Stack<PathPaint> pathStack = new Stack<>();
    public Path brushPath = new Path();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int brushSize = 50;
    public boolean showBrushPreview;
    public boolean brushMode;
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        for (Paint paint : new Paint[]{erasePaint, brushPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(brushSize);
        }
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        previewPaint.setStyle(Paint.Style.STROKE);
        previewPaint.setColor(0xFFFFFFFF);
    }

    public void setImages(Bitmap original, Bitmap mosaic) {
        this.originalBitmap = original;
        this.mosaicBitmap = mosaic;
        invalidate();
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        brushPaint.setStrokeWidth(size);
        showBrushPreview = true;
        invalidate();
    }

    /** The canvas is the photo's rectangle fitted in the room given, so the preview keeps the photo's shape. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (originalBitmap != null) {
            float scale = Math.min(getMeasuredWidth() / (float) originalBitmap.getWidth(), getMeasuredHeight() / (float) originalBitmap.getHeight());
            setMeasuredDimension(Math.round(originalBitmap.getWidth() * scale), Math.round(originalBitmap.getHeight() * scale));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mosaicBitmap != null && w > 0 && h > 0) {
            BitmapShader shader = new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale((float) w / mosaicBitmap.getWidth(), (float) h / mosaicBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            brushPaint.setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (originalBitmap != null) {
            canvas.drawBitmap(originalBitmap, null, bounds, null);
        }
        if (mosaicBitmap != null) {
            int layer = canvas.saveLayer(bounds, null);
            canvas.drawBitmap(mosaicBitmap, null, bounds, null);
            for (PathPaint pathPaint : pathStack) {
                canvas.drawPath(pathPaint.path, pathPaint.paint);
            }
            canvas.drawPath(brushPath, brushMode ? brushPaint : erasePaint);
            canvas.restoreToCount(layer);
        }
        if (showBrushPreview) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, brushSize / 2f, previewPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                brushPath = new Path();
                brushPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                brushPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                brushPath.lineTo(x, y);
                pathStack.push(new PathPaint(brushPath, brushMode ? brushPaint : erasePaint));
                brushPath = new Path();
                break;
            default:
                break;
        }
        showBrushPreview = false;
        invalidate();
        return true;
    }
}
