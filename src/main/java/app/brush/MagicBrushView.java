/*
 * A drawing overlay that turns touch gestures into one of three kinds of stroke: a plain path, a
 * path with a blurred outer glow (drawMode 2), or a trail of randomly chosen bitmap stamps
 * (drawMode 3). onTouchEvent builds the live path or the stamps, and on finger-up commits them as
 * DrawAction entries on drawActions, grouping each gesture's entries in strokeGroups. onDraw
 * replays drawActions oldest first and then draws the live path on top. The setters reconfigure
 * the paints through setupBrush, which must run after a color change to restore the opacity alpha.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ads.AdManager;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;
import W6.ColorPalette;
import util.PathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Stack;

public final class MagicBrushView extends View {

    /**
     * Side of each square stamp in pixels, from dpToPx of 25; setBrushSize replaces it in stamp
     * mode.
     */
    public int stampSize = AdManager.dpToPx(getContext(), 25);

    /**
     * Extra gap added to stampSize when deciding whether the finger has moved far enough for the
     * next stamp.
     */
    public final int stampSpacing = AdManager.dpToPx(getContext(), 3);

    /**
     * Touch position of the last stamp. It is reset to 0 on finger-up, so the first stamp of the
     * next stroke is measured from the origin.
     */
    public float lastStampX;

    public float lastStampY;

    /**
     * Emptied at the start of every stroke.
     */
    public final Stack redoActions = new Stack();

    /**
     * Stamp actions of the gesture in progress in stamp mode; on finger-up they are copied into
     * strokeGroups and the list is cleared.
     */
    public final ArrayList currentStroke = new ArrayList();

    /**
     * Reused by onDraw as each stamp's destination, so drawing allocates no rectangles.
     */
    public final Rect stampRect = new Rect();

    /**
     * The live stroke; on finger-up a copy is committed and a fresh Path replaces it.
     */
    public Path path;

    public final Paint brushPaint;

    /**
     * Paints the blurred OUTER halo around the stroke in drawMode 2; its width is 1.1 times
     * brushSize.
     */
    public final Paint glowPaint;

    public float brushSize = 25.0f;

    public float eraserSize = 50.0f;

    /**
     * Previous accepted touch point, which becomes the control point of the next quadratic
     * segment.
     */
    public float lastX;

    public float lastY;

    // 2 draws a blurred glow around the stroke, 3 places bitmap stamps.
    public int drawMode;

    /**
     * Alpha from 0 to 255, applied to both stroke paints by setupBrush.
     */
    public int opacity = 255;

    /**
     * Every committed stroke and stamp; onDraw draws them bottom to top in push order.
     */
    public final Stack drawActions = new Stack();

    /**
     * One list per finished gesture: one or two path actions, or all the stamps of a stamp stroke.
     */
    public final Stack strokeGroups = new Stack();

    /**
     * Touch input is ignored while this is false.
     */
    public boolean brushDrawingMode;

    /**
     * Backed by a new bitmap at each nonzero size change.
     */
    public Canvas drawCanvas;

    /**
     * Never given the opacity alpha, so stamps draw at their own transparency.
     */
    public final Paint bitmapPaint;

    public BrushViewChangeListener brushViewChangeListener;

    /**
     * Current stamp brush. It must be set before any move in stamp mode, because that path reads
     * it without a null check.
     */
    public StampBitmapCache magicBrush;

    public MagicBrushView(Context context) {
        super(context, (android.util.AttributeSet) null);
        // The second call replaces the first, which leaves the view on a software layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) null);
        setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
        this.brushPaint = new Paint();
        this.path = new Path();
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        // Both stroke paints start with the first palette color.
        this.brushPaint.setColor(Color.parseColor(ColorPalette.getColors().get(0)));
        this.brushPaint.setStyle(Paint.Style.FILL);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setStrokeWidth(this.brushSize);
        this.brushPaint.setAlpha(this.opacity);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Paint paint = new Paint();
        this.glowPaint = paint;
        paint.setAntiAlias(true);
        this.glowPaint.setDither(true);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        // Blur radius 25 here; setupBrush later changes it to 30.
        this.glowPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.OUTER));
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setStrokeWidth(this.brushSize * 1.1f);
        this.glowPaint.setColor(Color.parseColor(ColorPalette.getColors().get(0)));
        this.glowPaint.setAlpha(this.opacity);
        this.glowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Paint paint2 = new Paint();
        this.bitmapPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
        this.bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint.setStrokeWidth(this.brushSize);
        this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Starts GONE; setBrushDrawingMode(true) makes it VISIBLE.
        setVisibility(View.GONE);
    }

    /**
     * Reapplies the stroke settings from brushSize and opacity to all three paints and starts a
     * new empty path, which discards any stroke in progress; colors are left alone. It turns
     * drawing on but, unlike setBrushDrawingMode, does not make the view visible.
     */
    public final void setupBrush() {
        this.brushDrawingMode = true;
        this.path = new Path();
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setDither(true);
        // STROKE replaces the constructor's FILL, so paths draw as lines of width brushSize.
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setStrokeWidth(this.brushSize);
        // Reapplied here because setColor also overwrites alpha.
        this.brushPaint.setAlpha(this.opacity);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.glowPaint.setAntiAlias(true);
        this.glowPaint.setDither(true);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.glowPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.OUTER));
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setStrokeWidth(this.brushSize * 1.1f);
        this.glowPaint.setAlpha(this.opacity);
        this.glowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.bitmapPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
        this.bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint.setStrokeWidth(this.brushSize);
        this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public int getBrushColor() {
        return this.brushPaint.getColor();
    }

    public boolean getBrushDrawingMode() {
        return this.brushDrawingMode;
    }

    public float getBrushSize() {
        return this.brushSize;
    }

    public float getEraserSize() {
        return this.eraserSize;
    }

    /**
     * Draws committed actions oldest first, so later strokes cover earlier ones. A stamp action
     * draws its whole bitmap scaled into its rectangle, and any other action draws its copied
     * path. The live path comes last, with the glow first in mode 2 so the solid stroke sits on
     * top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Iterator iterator = this.drawActions.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            Rect rect = this.stampRect;
            if (hasNext) {
                DrawAction drawAction = (DrawAction) iterator.next();
                StampInfo stampInfo = drawAction.stamp;
                if (stampInfo != null) {
                    int left = drawAction.stamp.left;
                    int top = drawAction.stamp.top;
                    int right = drawAction.stamp.right;
                    int bottom = drawAction.stamp.bottom;
                    rect.set(left, top, right, bottom);
                    // A null source rectangle means the whole bitmap is used.
                    canvas.drawBitmap(drawAction.stamp.bitmap, (Rect) null, rect, this.bitmapPaint);
                } else {
                    PathPaint pathPaint = drawAction.pathPaint;
                    if (pathPaint != null) {
                        canvas.drawPath(pathPaint.path, pathPaint.paint);
                    }
                }
            } else {
                if (this.drawMode == 2) {
                    canvas.drawPath(this.path, this.glowPaint);
                }
                canvas.drawPath(this.path, this.brushPaint);
                return;
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // createBitmap throws for zero or negative sizes, so such changes are skipped.
        if (width > 0 && height > 0) {
            this.drawCanvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * Handles down (0), up (1) and move (2); any other action only redraws. Whenever drawing is on
     * it returns true, so the view keeps receiving the gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.brushDrawingMode) {
            return false;
        }
        // Coordinates are truncated to whole pixels, and these ints also become the stamp
        // rectangle corners.
        int touchX = (int) motionEvent.getX();
        int touchY = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        Stack stack = this.drawActions;
        ArrayList arrayList = this.currentStroke;
        Stack groups = this.strokeGroups;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float x = touchX;
                    float y = touchY;
                    float abs = Math.abs(x - this.lastX);
                    float abs2 = Math.abs(y - this.lastY);
                    // A move under 4 pixels on both axes is dropped, which avoids tiny segments.
                    if (abs >= 4.0f || abs2 >= 4.0f) {
                        if (this.drawMode != 3) {
                            Path path = this.path;
                            float previousX = this.lastX;
                            float previousY = this.lastY;
                            // Smooths the line: the previous touch is the control point and the
                            // curve ends halfway to the new one. For example, last (10,10) and new
                            // (20,14) give quadTo(10,10,15,12).
                            path.quadTo(previousX, previousY, (x + previousX) / 2.0f, (y + previousY) / 2.0f);
                            this.lastX = x;
                            this.lastY = y;
                        } else {
                            float abs3 = Math.abs(x - this.lastStampX);
                            int size = this.stampSize;
                            int spacing = this.stampSpacing;
                            // A new stamp needs movement of more than stampSize+stampSpacing on
                            // either axis. With stampSize 50 and spacing 6, the finger must travel
                            // past 56 pixels.
                            if (abs3 > ((float) (size + spacing)) || Math.abs(y - this.lastStampY) > ((float) (this.stampSize + spacing))) {
                                Random random = new Random();
                                ArrayList stamps = this.magicBrush.stamps;
                                // The previous stamp's index, so the same image never appears
                                // twice in a row when the brush holds more than one.
                                int lastIndex = stamps.size() > 0 ? ((StampInfo) PathUtils.getFromEnd(stamps, 1)).index : -1;
                                int index;
                                // Draws again until the index differs from the last one, and stops
                                // at once when there are fewer than two images. nextInt needs at
                                // least one resource id.
                                while (true) {
                                    index = random.nextInt(this.magicBrush.resourceIds.size());
                                    if (index != lastIndex || this.magicBrush.resourceIds.size() < 2) {
                                        break;
                                    }
                                }
                                // The touch point is the stamp's top-left corner, and the stamp is
                                // a square of side stampSize.
                                int stampWidth = this.stampSize;
                                int right = touchX + stampWidth;
                                int bottom = stampWidth + touchY;
                                StampBitmapCache stampBitmapCache = this.magicBrush;
                                // Decode the brush bitmaps on first use.
                                if (stampBitmapCache.bitmaps == null || stampBitmapCache.bitmaps.isEmpty()) {
                                    stampBitmapCache.bitmaps = new ArrayList();
                                    // Decoding follows resourceIds order, so a random index picks
                                    // the matching bitmap.
                                    for (Integer resourceId : (ArrayList<Integer>) stampBitmapCache.resourceIds) {
                                        stampBitmapCache.bitmaps.add(BitmapFactory.decodeResource(
                                                stampBitmapCache.context.getResources(), resourceId.intValue()));
                                    }
                                }
                                Bitmap bitmap = (Bitmap) stampBitmapCache.bitmaps.get(index);
                                StampInfo stampInfo = new StampInfo();
                                stampInfo.left = touchX;
                                stampInfo.top = touchY;
                                stampInfo.right = right;
                                stampInfo.bottom = bottom;
                                stampInfo.bitmap = bitmap;
                                stampInfo.index = index;
                                // Each stamp is recorded three times: in the brush cache, in
                                // drawActions for drawing, and in currentStroke for grouping.
                                stamps.add(stampInfo);
                                DrawAction drawAction = new DrawAction();
                                drawAction.stamp = stampInfo;
                                stack.push(drawAction);
                                arrayList.add(drawAction);
                                this.lastStampX = x;
                                this.lastStampY = y;
                            }
                        }
                    }
                }
            } else {
                // Finger-up commits the gesture as one strokeGroups entry.
                int mode = this.drawMode;
                if (mode == 3) {
                    // Copies the list because currentStroke is cleared and reused for the next
                    // gesture.
                    groups.push(new ArrayList(arrayList));
                    arrayList.clear();
                } else {
                    ArrayList strokeActions = new ArrayList();
                    // PathPaint copies both path and paint, so the committed stroke keeps the
                    // current color and width.
                    PathPaint pathPaint = new PathPaint(this.path, this.brushPaint);
                    DrawAction drawAction2 = new DrawAction(pathPaint);
                    stack.push(drawAction2);
                    strokeActions.add(drawAction2);
                    if (this.drawMode == 2) {
                        // A glow stroke gets a second action, so its group holds two entries.
                        DrawAction drawAction3 = new DrawAction(new PathPaint(this.path, this.glowPaint));
                        stack.push(drawAction3);
                        strokeActions.add(drawAction3);
                    }
                    groups.push(strokeActions);
                }
                this.path = new Path();
                BrushViewChangeListener listener = this.brushViewChangeListener;
                if (listener != null) {
                    // The listener is notified after every finished gesture.
                    listener.addBrushView(this);
                }
                this.lastStampX = 0.0f;
                this.lastStampY = 0.0f;
            }
        } else {
            // Finger-down starts a new path at the touch point and empties the redo stack.
            this.lastX = touchX;
            this.lastY = touchY;
            this.redoActions.clear();
            this.path.reset();
            this.path.moveTo(this.lastX, this.lastY);
            if (this.drawMode == 3) {
                // Makes sure the new stamp group starts empty.
                arrayList.clear();
            }
        }
        // Every handled event triggers a redraw, even an ignored small move.
        invalidate();
        return true;
    }

    /**
     * In mode 1 this colors the solid stroke, and in mode 2 only the glow, leaving the stroke
     * white; in other modes colors stay unchanged. The setBrushDrawingMode call then runs
     * setupBrush, which restores the opacity alpha that setColor overwrote.
     */
    public void setBrushColor(int color) {
        int mode = this.drawMode;
        if (mode == 1) {
            this.brushPaint.setColor(color);
        } else if (mode == 2) {
            this.glowPaint.setColor(color);
        }
        setBrushDrawingMode(true);
    }

    /**
     * Only enabling shows the view and refreshes the paints; disabling just stops touch handling
     * and leaves the view visible.
     */
    public void setBrushDrawingMode(boolean enabled) {
        this.brushDrawingMode = enabled;
        if (enabled) {
            setVisibility(View.VISIBLE);
            setupBrush();
        }
    }

    /**
     * Sets brushPaint's color in any mode, unlike setBrushColor.
     */
    public void setBrushEraserColor(int color) {
        this.brushPaint.setColor(color);
        setBrushDrawingMode(true);
    }

    public void setBrushEraserSize(float size) {
        this.eraserSize = size;
        setBrushDrawingMode(true);
    }

    /**
     * In stamp mode the value is taken as dp and truncated to an int before conversion. In other
     * modes it becomes the stroke width through setupBrush.
     */
    public void setBrushSize(float size) {
        if (this.drawMode == 3) {
            this.stampSize = AdManager.dpToPx(getContext(), (int) size);
        } else {
            this.brushSize = size;
            setBrushDrawingMode(true);
        }
    }

    public void setBrushViewChangeListener(BrushViewChangeListener brushViewChangeListener) {
        this.brushViewChangeListener = brushViewChangeListener;
    }

    public void setCurrentMagicBrush(StampBitmapCache stampBitmapCache) {
        this.magicBrush = stampBitmapCache;
    }

    /**
     * Mode 2 paints the core white (-1 is opaque white) with the palette color as glow; every
     * other mode resets the stroke to the first palette color. setupBrush then starts a fresh
     * path.
     */
    public void setDrawMode(int mode) {
        this.drawMode = mode;
        if (mode == 2) {
            this.brushPaint.setColor(-1);
            this.glowPaint.setColor(Color.parseColor(ColorPalette.getColors().get(0)));
            setupBrush();
            return;
        }
        this.brushPaint.setColor(Color.parseColor(ColorPalette.getColors().get(0)));
        setupBrush();
    }

    /**
     * Takes effect through setupBrush for both stroke paints.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        setBrushDrawingMode(true);
    }

    /**
     * Hands the editor canvas this view draws on (its parent: the photo with its stickers and
     * these strokes) to the callback as one bitmap at the photo's own size, drawn on the main thread.
     */
    public void requestBitmap(BitmapCallback callback) {
        // Posting defers the capture to the UI queue. The parent must be a PhotoEditorView, or the
        // cast throws.
        post(() -> {
            PhotoEditorView source = (PhotoEditorView) getParent();
            Bitmap bitmap = Bitmap.createBitmap(source.getCurrentBitmap().getWidth(), source.getCurrentBitmap().getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Maps view coordinates to the photo's pixels: a 540x960 view over a 1080x1920 photo
            // gets scale 2 on both axes.
            canvas.scale(bitmap.getWidth() / (float) source.getWidth(), bitmap.getHeight() / (float) source.getHeight());
            source.draw(canvas);
            callback.onBitmapReady(bitmap);
        });
    }
}
