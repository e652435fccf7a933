/*
 * Restores the most recently undone path on the GalleryScreen's SplashView, using the same stacks
 * as UndoClickListener.
 */
package app.editor.ui;

import android.view.View;

import app.brush.PathPaint;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

public final class RedoClickListener implements View.OnClickListener {

	public final GalleryScreen fragment;

	public RedoClickListener(GalleryScreen fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		SplashView splashView = this.fragment.splashView;
		if (!splashView.redoStack.empty()) {
			// The path goes back into both the drawn list and the undo history, so it can be
			// undone again. An empty redo stack changes nothing.
			PathPaint path = (PathPaint)splashView.redoStack.pop();
			splashView.paths.push(path);
			splashView.undoStack.push(path);
			splashView.invalidate();
		}

		splashView.redoStack.empty();
	}

}
