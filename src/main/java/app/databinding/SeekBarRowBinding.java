/*
 * Abstract base holding a RecyclerView list and a SeekBar, each in a public final field.
 * EditorPanelBinding holds one of these as seek_bars.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class SeekBarRowBinding extends Y.f_2 {

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list;
	@NonNull
	public final android.widget.SeekBar seekBar;

	public SeekBarRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, androidx.recyclerview.widget.RecyclerView list, android.widget.SeekBar seekBar) {
		super(bindingComponent, root, 0);

		this.list = list;

		this.seekBar = seekBar;

	}
}
