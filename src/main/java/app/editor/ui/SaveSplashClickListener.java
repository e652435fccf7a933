/*
 * Bakes the splash edits into the photo and hands the result to the editing activity. It renders
 * the SplashView's overlay bitmap, plus either the current shape or every brush path, into a
 * bitmap the size of the view. It then scales that over a full-size copy of the original bitmap.
 * The activity's image is replaced, its edit mode is set to 1 and it is notified, and then the
 * fragment is dismissed.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import app.brush.PathPaint;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

import java.util.Stack;

import shapes.SplashShape;

public final class SaveSplashClickListener implements View.OnClickListener {

	public final GalleryScreen fragment;

	public SaveSplashClickListener(GalleryScreen fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		EditorDialog listener = this.fragment.editor;
		SplashView splashView = this.fragment.splashView;
		Bitmap source = this.fragment.originalBitmap;
		Bitmap splashOverlay = Bitmap.createBitmap(splashView.getWidth(), splashView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas inputAsCanvasForOverlay = new Canvas(splashOverlay);
		// The overlay bitmap is stretched to the view's size, whatever its own size is.
		inputAsCanvasForOverlay.drawBitmap(splashView.overlayBitmap, null, new RectF(0.0f, 0.0f, splashOverlay.getWidth(), splashOverlay.getHeight()), null);
		// Mode 0 adds only the chosen shape, drawn when it exists and is visible. Any other mode
		// replays every stored path in the order it was pushed.
		if (splashView.splashMode == 0) {
			SplashShape shape = splashView.shape;
			if (shape != null && shape.visible) {
				splashView.shape.draw(inputAsCanvasForOverlay);
			}

			splashView.invalidate();
		} else {
			for (PathPaint pathPaint : (Stack<PathPaint>) splashView.paths) {
				inputAsCanvasForOverlay.drawPath(pathPaint.path, pathPaint.paint);
			}
		}

		// Draws the overlay on top of a copy of the source bitmap.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas resultCanvas = new Canvas(result);
		resultCanvas.drawBitmap(source, null, new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight()), null);
		// The overlay is scaled over the whole source; the view has the photo's shape, so a shape
		// keeps its own.
		resultCanvas.drawBitmap(splashOverlay, null, new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight()), null);
		// The fragment's editor must be an EditImageActivity, or this cast throws a
		// ClassCastException.
		EditImageActivity editorActivity = (EditImageActivity) listener;
		editorActivity.photoEditorView.setImageSource(result);
		editorActivity.editMode = 1;
		editorActivity.onEditApplied();
		this.fragment.dismiss();
	}

}
