package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class RecyclerRowBindingImpl extends RecyclerRowBinding  {

	/**
	 * recycler is the only entry, at index 1.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler, 1);
	}
	@NonNull
	public long mDirtyFlags;

	public RecyclerRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.recyclerview.widget.RecyclerView list) {
		super(bindingComponent, root, list);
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
				// Replaces the word, because 0x1 is the only bit used here.
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
