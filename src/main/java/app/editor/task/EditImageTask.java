/*
 * Runnable that applies one of four UI changes to an EditImageActivity, chosen by the step passed
 * at construction. Step 0 leaves brush mode, restores the editor container's constraints and bakes
 * the brush strokes into a new photo bitmap, then hides the loading state. Steps 1 and 2 slide
 * down and re-show the same six panels. Any other step sizes the photo view against the GL render
 * viewport. All work reads and writes the activity's public fields directly, so those views must
 * exist when run is called.
 */
package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import app.brush.DrawAction;
import app.brush.MagicBrushView;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;

import ads.AdManager;

import java.util.Iterator;

public final class EditImageTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and every other value, negatives
     * included, falls to default.
     */
    public final int step;
    public final EditImageActivity activity;

    public EditImageTask(EditImageActivity editImageActivity, int i10) {
        this.step = i10;
        this.activity = editImageActivity;
    }

    @Override
    public void run() {
        EditImageActivity tAct = this.activity;
        switch (step) {
            case 0:
                // Brush mode is switched off and the three brush layouts are hidden with View.GONE
                // (8) before the panels are animated.
                tAct.photoEditor.setBrushDrawingMode(false);
                tAct.magicBrushLayout.setVisibility(8);
                tAct.brushSeekBarLayout.setVisibility(8);
                tAct.brushActionsLayout.setVisibility(8);
                tAct.slideDown(tAct.brushPanel);
                tAct.slideUp(tAct.bottomToolbar);
                // The set is cloned from rootLayout, so applyTo changes only the four
                // editorContainer connections below; in ConstraintSet, 1 is LEFT, 2 RIGHT, 3 TOP
                // and 4 BOTTOM.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(tAct.rootLayout);
                // With "is_purchased" false or absent, the container's top sits 120dp below the
                // root's top, converted to pixels by AdManager.dpToPx; when it is true, the margin
                // is 0.
                if (!tAct.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("is_purchased", false)) {
                    constraintSet.connect(tAct.editorContainer.getId(), 3, tAct.rootLayout.getId(), 3, AdManager.dpToPx(tAct.getApplicationContext(), 120));
                } else {
                    constraintSet.connect(tAct.editorContainer.getId(), 3, tAct.rootLayout.getId(), 3, 0);
                }
                constraintSet.connect(tAct.editorContainer.getId(), 1, tAct.rootLayout.getId(), 1, 0);
                // Bottom is tied to the top of bottomToolbar, so the container ends where the
                // toolbar, just slid up, begins.
                constraintSet.connect(tAct.editorContainer.getId(), 4, tAct.bottomToolbar.getId(), 3, 0);
                constraintSet.connect(tAct.editorContainer.getId(), 2, tAct.rootLayout.getId(), 2, 0);
                constraintSet.applyTo(tAct.rootLayout);
                PhotoEditorView editorView = tAct.photoEditorView;
                // getField3 must return a MagicBrushView, or the cast throws ClassCastException
                // and nothing below runs.
                MagicBrushView brushView = (MagicBrushView) tAct.photoEditor.getField3();
                Bitmap photoBitmap = editorView.getCurrentBitmap();
                int brushW = brushView.getWidth();
                int brushH = brushView.getHeight();
                // The scratch layer matches the brush view's size, so stamp and path coordinates need
                // no scaling; it is then stretched over the photo at the photo's own size.
                Bitmap finalBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap scrachBitmap = Bitmap.createBitmap(brushW, brushH, Bitmap.Config.ARGB_8888);
                Canvas finalCanvas = new Canvas(finalBitmap);
                Canvas scratchCanvas = new Canvas(scrachBitmap);
                // The photo is drawn first at the origin, so the stroke layer composites over it.
                finalCanvas.drawBitmap(photoBitmap, 0.0f, 0.0f, null);
                // replay the drawn stamps and paths onto a separate layer
                Iterator<DrawAction> iterator = brushView.drawActions.iterator();
                while (iterator.hasNext()) {
                    DrawAction action = iterator.next();
                    // A stamp wins when an action has both a stamp and a path, an action with
                    // neither is skipped, and list order decides which drawing lands on top.
                    if (action.stamp != null) {
                        int ul = action.stamp.left;
                        int ut = action.stamp.top;
                        int ur = action.stamp.right;
                        int ub = action.stamp.bottom;
                        // stampRect is the brush view's shared rect, overwritten for each stamp.
                        brushView.stampRect.set(ul, ut, ur, ub);
                        scratchCanvas.drawBitmap(action.stamp.bitmap, null, brushView.stampRect, brushView.bitmapPaint);
                    } else {
                        if (action.pathPaint != null) {
                            scratchCanvas.drawPath(action.pathPaint.path, action.pathPaint.paint);
                        }
                    }
                }
                // The scratch layer is scaled to the whole photo; for example, a 540x720 brush
                // view over a 1080x1440 photo doubles every stroke.
                finalCanvas.drawBitmap(scrachBitmap, null, new RectF(0.0f, 0.0f, (float) finalBitmap.getWidth(), (float) finalBitmap.getHeight()), null);
                editorView.setImageSource(finalBitmap);
                // The editor's canvas is cleared only after finalBitmap is set as the source, so
                // the strokes remain in the new image.
                tAct.photoEditor.clearCanvas();
                tAct.showLoading(false);
                tAct.updateControls();
                break;
            case 1:
                tAct.slideDown(tAct.brushPanel);
                tAct.slideDown(tAct.filterPanel);
                tAct.slideDown(tAct.adjustPanel);
                tAct.slideDown(tAct.stickerPanel);
                tAct.slideDown(tAct.textPanel);
                tAct.slideDown(tAct.overlayPanel);
                break;
            case 2:
                tAct.brushPanel.setAlpha(1.0f);
                tAct.filterPanel.setAlpha(1.0f);
                tAct.adjustPanel.setAlpha(1.0f);
                tAct.stickerPanel.setAlpha(1.0f);
                tAct.textPanel.setAlpha(1.0f);
                tAct.overlayPanel.setAlpha(1.0f);
                break;
            // Fits the GL viewport's aspect ratio into the editor container. For example, screen
            // 1080 and viewport 1000x1500 give height 1620. If the container is 1400, 1620 > 1400,
            // so the canvas takes the whole container, where PhotoEditorView fits the photo's shape
            // (933x1400) each time that room changes.
            default:
                try {
                    RelativeLayout.LayoutParams layoutParams;
                    Display display = tAct.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int screenWidth = point.x;
                    int containerHeight = tAct.editorContainer.getHeight();
                    int viewportWidth = tAct.photoEditorView.getGLSurfaceView().getRenderViewport().width;
                    float viewportHeight = tAct.photoEditorView.getGLSurfaceView().getRenderViewport().height;
                    // viewportHeight is a float, so the ratio is computed in float before
                    // truncating to int; a zero viewportWidth with a positive height gives
                    // Infinity, which casts to Integer.MAX_VALUE and takes the fill branch.
                    if (((int) (((float) screenWidth) * viewportHeight / ((float) viewportWidth))) <= containerHeight) {
                        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT,
                        // so a canvas that fits keeps its own height and is centred.
                        layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams.addRule(13);
                        tAct.photoEditorView.setLayoutParams(layoutParams);
                        tAct.photoEditorView.setVisibility(0);
                    } else {
                        // Both sizes are MATCH_PARENT, so the view fills the container when the
                        // scaled height would overflow it.
                        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                        layoutParams.addRule(13);
                        tAct.photoEditorView.setLayoutParams(layoutParams);
                        tAct.photoEditorView.setVisibility(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tAct.showLoading(false);
                break;
        }
    }
}
