/*
 * Abstract base for a row with an ImageView, a ConstraintLayout and a TextView label, stored in
 * public final fields. Several other bindings here hold it as an included header.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class ImageTextRowBinding extends Y.f_2 {

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout layout;
	@NonNull
	public final android.widget.ImageView image;
	@NonNull
	public final android.widget.TextView label;

	public ImageTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.TextView label) {
		// Passes 0, like the other bindings here that hold no child binding.
		super(bindingComponent, root, 0);

		this.image = image;

		this.layout = layout;

		this.label = label;

	}
}
