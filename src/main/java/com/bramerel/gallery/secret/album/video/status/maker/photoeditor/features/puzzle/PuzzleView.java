package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.collage.EditorDialog;

import sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage: the pieces (one picture per area of the layout, in the order they are added)
 * drawn under the stickers of the sticker view it extends. A tap chooses the piece (piece, the
 * one the menu acts on, outlined) and counts as a click; a drag moves the picture inside its
 * area. Touches reach the stickers too.
 */
public class PuzzleView extends StickerView {

    public PuzzleLayout puzzleLayout;
    public final List<EditorDialog> pieces = new ArrayList<>();
    public EditorDialog piece;

    private final Paint selectedPaint = new Paint();
    private float lastX;
    private float lastY;
    private boolean dragging;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(4.0f);
        selectedPaint.setColor(Color.rgb(255, 152, 0));
    }

    /**
     * Lays the pictures already placed out again in the areas of puzzleLayout, in the same order.
     */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        List<EditorDialog> placed = new ArrayList<>(pieces);
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        piece = null;
        layoutAreas();
        for (int i = 0; i < placed.size() && i < puzzleLayout.getAreaCount(); i++) {
            pieces.add(new EditorDialog(placed.get(i).content, puzzleLayout.getArea(i)));
        }
        invalidate();
    }

    private void layoutAreas() {
        if (puzzleLayout != null && getWidth() > 0) {
            puzzleLayout.setOuterBounds(new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutAreas();
        for (EditorDialog p : pieces) {
            p.fitArea();
        }
    }

    /**
     * Puts bitmap in the next free area; with every area filled it is dropped.
     */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        layoutAreas();
        pieces.add(new EditorDialog(new BitmapDrawable(getResources(), bitmap), puzzleLayout.getArea(pieces.size())));
        invalidate();
    }

    /**
     * Puts bitmap in place of the chosen piece's picture, in the same area: the new picture covers
     * the old one's rectangle, centred on it, through the old matrix, so the piece keeps its place,
     * turn, mirror and flip (a filtered picture, of the same size, lies exactly where the old one lay).
     */
    public void replaceHandlingPiece(Bitmap bitmap) {
        if (piece == null) {
            return;
        }
        int index = pieces.indexOf(piece);
        EditorDialog old = piece;
        piece = new EditorDialog(new BitmapDrawable(getResources(), bitmap), old.source);
        float width = piece.content.getIntrinsicWidth();
        float height = piece.content.getIntrinsicHeight();
        float oldWidth = old.content.getIntrinsicWidth();
        float oldHeight = old.content.getIntrinsicHeight();
        float scale = Math.max(oldWidth / width, oldHeight / height);
        piece.matrix.setScale(scale, scale);
        piece.matrix.postTranslate((oldWidth - width * scale) / 2, (oldHeight - height * scale) / 2);
        piece.matrix.postConcat(old.matrix);
        piece.applyMatrix();
        pieces.set(index, piece);
        invalidate();
    }

    public EditorDialog getHandlingPiece() {
        return piece;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (EditorDialog p : pieces) {
            p.draw(canvas);
        }
        if (piece != null) {
            canvas.drawRect(piece.source.getBounds(), selectedPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                piece = null;
                for (EditorDialog p : pieces) {
                    if (p.contains(x, y)) {
                        piece = p;
                        break;
                    }
                }
                dragging = piece != null;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    piece.translate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return false;
    }

    /**
     * The collage as a bitmap, pieces and stickers, without the selection outline.
     */
    public Bitmap createBitmap() {
        EditorDialog selected = piece;
        piece = null;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        piece = selected;
        return bitmap;
    }
}
