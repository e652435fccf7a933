package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class ToolbarListBindingImpl extends RecyclerPairBinding  {

	@Nullable
	public static final I1.f_2 sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// 4 is one more than the highest slot index, which is 3. The include takes slot 1 and the
		// two lists take slots 2 and 3.
		sIncludes = new I1.f_2(4);
		sIncludes.F(
			new String[] {"toolbar_back"},
			new int[] {1},
			new int[] {app.R.layout.toolbar_back});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.list_top, 2);
		sViewsWithIds.put(R.id.list_bottom, 3);
	}
	@NonNull
	public long mDirtyFlags;

	/**
	 * Passes list_top before list_bottom. Both are RecyclerView, so swapping them would compile.
	 */
	public ToolbarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.recyclerview.widget.RecyclerView list_top, androidx.recyclerview.widget.RecyclerView list_bottom, ImageTextRowBinding headerBinding) {
		super(bindingComponent, root, list_top, list_bottom, headerBinding);
	}

	@Override
	public final void E() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// The header gets F on every call, even when this binding had no bits set.
		header.F();
	}
	@Override
	public final boolean H() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (header.H()) {
			return true;
		}
		return false;
	}
	@Override
	public final void I() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		header.I();
		L();
	}
}
