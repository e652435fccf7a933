// Stand-in for a sticker-view library's StickerView (not served): a frame that draws its
// stickers over its children, selects one on touch and drags it.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<StickerIcon> icons = new ArrayList<>();
    public Sticker handlingSticker;
    public Sticker lastHandlingSticker;
    public StickerOperationListener stickerListener;
    public StickerListener onStickerListener;
    public boolean locked;
    public boolean drawCirclePoint;
    public int circleRadius;
    private float lastX;
    private float lastY;
    private boolean moved;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(0xFFFFFFFF);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getHandlingSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = sticker;
        invalidate();
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDrawCirclePoint(boolean drawCirclePoint) {
        this.drawCirclePoint = drawCirclePoint;
        invalidate();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public void setOnStickerListener(StickerListener listener) {
        this.onStickerListener = listener;
    }

    /** Adds the sticker centred in the view and makes it the handled one. */
    public StickerView addSticker(Sticker sticker) {
        float dx = (getWidth() - sticker.getWidth()) / 2f;
        float dy = (getHeight() - sticker.getHeight()) / 2f;
        sticker.matrix.postTranslate(Math.max(dx, 0), Math.max(dy, 0));
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        return this;
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (removed) {
            if (sticker == handlingSticker) {
                handlingSticker = null;
            }
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(sticker);
            }
            if (onStickerListener != null) {
                onStickerListener.onStickerRemoved();
            }
            invalidate();
        }
        return removed;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (drawCirclePoint && lastX != 0 && lastY != 0) {
            canvas.drawCircle(lastX, lastY, circleRadius, circlePaint);
        }
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                Sticker found = findSticker(lastX, lastY);
                setHandlingSticker(found);
                if (onStickerListener != null) {
                    if (found != null) {
                        onStickerListener.onStickerSelected(found);
                    } else {
                        onStickerListener.onSelectionCleared();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    moved = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (stickerListener != null && handlingSticker != null) {
                    if (moved) {
                        stickerListener.onStickerDragFinished();
                    } else {
                        stickerListener.onStickerClicked(handlingSticker);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
