package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Stack;

import app.brush.PathPaint;
import shapes.SplashShape;
import sticker.StickerView;

/**
 * The colour-splash canvas: the photo under an overlay (grey or blurred). In shape mode (0) the
 * chosen shape cuts the overlay away; in brush mode (1) strokes erase it, with undo and redo.
 */
public class SplashView extends StickerView {
    public Bitmap sourceBitmap;
    public Bitmap overlayBitmap;
    public int splashMode;
    public SplashShape shape;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path brushPath = new Path();
    public int brushSize = 50;
    public boolean showBrushPreview;
    public float previewX;
    public float previewY;
    public final Stack<PathPaint> paths = new Stack<>();
    public final Stack<PathPaint> undoStack = new Stack<>();
    public final Stack<PathPaint> redoStack = new Stack<>();
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        previewPaint.setStyle(Paint.Style.STROKE);
        previewPaint.setColor(0xFFFFFFFF);
    }

    public void setImages(Bitmap source, Bitmap overlay) {
        this.sourceBitmap = source;
        this.overlayBitmap = overlay;
        invalidate();
    }

    public void setShape(SplashShape shape) {
        this.shape = shape;
        stickers.clear();
        if (shape != null) {
            addSticker(shape);
        }
        invalidate();
    }

    /** 0 shape, 1 brush. */
    public void setCurrentSplashMode(int mode) {
        this.splashMode = mode;
        if (shape != null) {
            shape.visible = mode == 0;
        }
        invalidate();
    }

    public void setBrushBitmapSize(int size) {
        this.brushSize = size;
        brushPaint.setStrokeWidth(size);
        showBrushPreview = true;
        previewX = getWidth() / 2f;
        previewY = getHeight() / 2f;
        invalidate();
    }

    /** The canvas is the photo's rectangle fitted in the room given, so the photo keeps its shape. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceBitmap != null) {
            float scale = Math.min(getMeasuredWidth() / (float) sourceBitmap.getWidth(), getMeasuredHeight() / (float) sourceBitmap.getHeight());
            setMeasuredDimension(Math.round(sourceBitmap.getWidth() * scale), Math.round(sourceBitmap.getHeight() * scale));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, null, bounds, null);
        }
        if (overlayBitmap != null) {
            int layer = canvas.saveLayer(bounds, null);
            canvas.drawBitmap(overlayBitmap, null, bounds, null);
            if (splashMode == 0) {
                if (shape != null && shape.visible) {
                    canvas.save();
                    canvas.concat(shape.matrix);
                    if (shape.drawable != null) {
                        Bitmap mask = Bitmap.createBitmap(Math.max(shape.getWidth(), 1), Math.max(shape.getHeight(), 1),
                                Bitmap.Config.ARGB_8888);
                        shape.drawable.setBounds(0, 0, mask.getWidth(), mask.getHeight());
                        shape.drawable.draw(new Canvas(mask));
                        canvas.drawBitmap(mask, 0, 0, shapePaint);
                    }
                    canvas.restore();
                }
            } else {
                for (PathPaint pathPaint : paths) {
                    canvas.drawPath(pathPaint.path, pathPaint.paint);
                }
                canvas.drawPath(brushPath, brushPaint);
            }
            canvas.restoreToCount(layer);
        }
        if (showBrushPreview) {
            canvas.drawCircle(previewX, previewY, brushSize / 2f, previewPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (splashMode == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                redoStack.clear();
                brushPath = new Path();
                brushPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                brushPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                brushPath.lineTo(x, y);
                PathPaint pathPaint = new PathPaint(brushPath, brushPaint);
                paths.push(pathPaint);
                undoStack.push(pathPaint);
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
