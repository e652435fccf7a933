package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class SeekBarRowBindingImpl extends SeekBarRowBinding  {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// recycler_view and seek_bar take slots 1 and 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view, 1);
		sViewsWithIds.put(R.id.seek_bar, 2);
	}
	@NonNull
	public long mDirtyFlags;

	public SeekBarRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.recyclerview.widget.RecyclerView list, android.widget.SeekBar seekBar) {
		super(bindingComponent, root, list, seekBar);
	}

	@Override
	public final void E() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public final boolean H() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void I() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
