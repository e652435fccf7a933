/*
 * Abstract base for a layout with two RecyclerViews and an included ImageTextRowBinding header.
 * ToolbarListBindingImpl builds on it and forwards to the header from E, H and I.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class RecyclerPairBinding extends Y.f_2 {

	@NonNull
	public final ImageTextRowBinding header;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list_bottom;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list_top;

	/**
	 * The top list comes before the bottom list. Both are RecyclerView, so a swap would compile.
	 */
	public RecyclerPairBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, androidx.recyclerview.widget.RecyclerView list_top, androidx.recyclerview.widget.RecyclerView list_bottom, ImageTextRowBinding header) {
		// Passes 1 for the single included header.
		super(bindingComponent, root, 1);

		this.list_top = list_top;

		this.list_bottom = list_bottom;

		this.header = header;

	}
}
