/*
 * Closes the owning GalleryScreen by calling its dismiss method when the bound view is clicked.
 */
package app.editor.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

	public final GalleryScreen fragment;

	public DismissClickListener(GalleryScreen fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		this.fragment.dismiss();
	}

}
