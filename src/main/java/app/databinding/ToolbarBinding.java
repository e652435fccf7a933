package app.databinding;

import androidx.annotation.NonNull;

public abstract class ToolbarBinding extends Y.f_2 {

	// Either the included toolbar binding or a plain view, depending on the layout.
	@NonNull
	public final Object header;

	/**
	 * Header-binding form: passes 1, for its one nested binding.
	 */
	public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, ImageTextRowBinding headerBinding) {
		super(bindingComponent, root, 1);

		this.header = headerBinding;

	}

	/**
	 * Plain-view form: passes 0, because no nested binding is held.
	 */
	public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.view.View header) {
		super(bindingComponent, root, 0);

		this.header = header;

	}
}
