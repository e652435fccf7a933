/*
 * Reverses the most recent brush stroke on the GalleryScreen's SplashView, sharing its undo, redo
 * and path stacks with RedoClickListener.
 */
package app.editor.ui;

import android.view.View;

import app.brush.PathPaint;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

public final class UndoClickListener implements View.OnClickListener {

	public final GalleryScreen fragment;

	public UndoClickListener(GalleryScreen fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		SplashView splashView = this.fragment.splashView;
		// Moves the last drawn path from the history to the redo stack.
		if (!splashView.undoStack.empty()) {
			PathPaint path = (PathPaint)splashView.undoStack.pop();
			splashView.redoStack.push(path);
			// The path is removed from the drawn list but kept on the redo stack, so redo can push
			// the same object back.
			splashView.paths.remove(path);
			splashView.invalidate();
		}

		splashView.undoStack.empty();
	}

}
