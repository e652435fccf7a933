/*
 * Records that a first-run hint has been seen, then closes the hint dialog. The fragment's
 * splashMode flag picks which boolean preference is set to false, so the hint for each mode is
 * tracked separately.
 */
package app.editor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PrefDismissListener implements View.OnClickListener {

	public final GalleryScreen fragment;
	public final AlertDialog dialog;

	public PrefDismissListener(GalleryScreen fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if(this.fragment.splashMode) {
			Context context = this.fragment.requireContext();
			if (context != null) {
				// Mode 0 opens the preferences file privately, and apply writes the change
				// asynchronously.
				SharedPreferences.Editor editor = context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
				editor.putBoolean("first_shape_splash", false);
				editor.apply();
			}
		} else {
			SharedPreferences.Editor editor = this.fragment.requireContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
			editor.putBoolean("first_shape_blur", false);
			editor.apply();
		}

		this.dialog.dismiss();
	}

}
