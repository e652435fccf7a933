/*
 * Abstract base for a layout with two ImageViews, a RecyclerView and an included
 * ImageTextRowBinding header, each stored once in a public final field.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class DualImageRowBinding extends Y.f_2 {

	@NonNull
	public final ImageTextRowBinding header;

	@NonNull
	public final android.widget.ImageView left_image;
	@NonNull
	public final android.widget.ImageView right_image;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list;

	public DualImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.widget.ImageView left_image, android.widget.ImageView right_image, androidx.recyclerview.widget.RecyclerView list, ImageTextRowBinding header) {
		// Passes 1, as the other bindings here that hold a single included header do.
		super(bindingComponent, root, 1);

		this.left_image = left_image;

		this.right_image = right_image;

		this.list = list;

		this.header = header;

	}
}
