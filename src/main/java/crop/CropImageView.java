package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * CropDialog's picture with a crop frame over it. A drag moves the frame corner nearest to the
 * touch; getCroppedBitmap cuts the frame's part out of the picture.
 */
public class CropImageView extends ImageView {
    public Bitmap bitmap;
    /** The frame, in view coordinates; set over the whole picture once it is laid out. */
    public final RectF frame = new RectF();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int corner = -1;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4.0f);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        frame.setEmpty();
    }

    /** Where the picture lies in the view. */
    public RectF imageBounds() {
        RectF bounds = new RectF(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        if (frame.isEmpty()) {
            frame.set(imageBounds());
        }
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = (Math.abs(x - frame.left) < Math.abs(x - frame.right) ? 0 : 1)
                        + (Math.abs(y - frame.top) < Math.abs(y - frame.bottom) ? 0 : 2);
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF bounds = imageBounds();
                x = Math.max(bounds.left, Math.min(bounds.right, x));
                y = Math.max(bounds.top, Math.min(bounds.bottom, y));
                if ((corner & 1) == 0) {
                    frame.left = Math.min(x, frame.right - 1);
                } else {
                    frame.right = Math.max(x, frame.left + 1);
                }
                if ((corner & 2) == 0) {
                    frame.top = Math.min(y, frame.bottom - 1);
                } else {
                    frame.bottom = Math.max(y, frame.top + 1);
                }
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    /** The part of the picture inside the frame (the whole picture before any layout). */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        RectF bounds = imageBounds();
        if (frame.isEmpty() || bounds.isEmpty()) {
            return bitmap;
        }
        Matrix toBitmap = new Matrix();
        toBitmap.setRectToRect(bounds, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), Matrix.ScaleToFit.FILL);
        RectF cut = new RectF(frame);
        toBitmap.mapRect(cut);
        int left = Math.max(0, Math.round(cut.left));
        int top = Math.max(0, Math.round(cut.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cut.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cut.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
