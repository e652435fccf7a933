/*
 * Abstract base holding a single RecyclerView, stored once in a public final field.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class RecyclerRowBinding extends Y.f_2 {

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list;

	public RecyclerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, androidx.recyclerview.widget.RecyclerView list) {
		super(bindingComponent, root, 0);

		this.list = list;

	}
}
