package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class ToolbarContentBindingImpl extends ToolbarBinding  {

	@Nullable
	public static final I1.f_2 sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// 7 is one more than the highest slot index used, which is 6. The include takes slot 1 and
		// the plain ids take slots 2 to 6.
		sIncludes = new I1.f_2(7);
		// The three arrays are parallel: one include name, its slot and its layout.
		sIncludes.F(
			new String[] {"toolbar_back"},
			new int[] {1},
			new int[] {app.R.layout.toolbar_back});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.share_btn, 2);
		sViewsWithIds.put(R.id.layout_action, 3);
		sViewsWithIds.put(R.id.pro_btn, 4);
		sViewsWithIds.put(R.id.more_btn, 5);
		sViewsWithIds.put(R.id.toolbar_bg, 6);
	}
	@NonNull
	public long mDirtyFlags;

	/**
	 * Must receive the header binding, not a View, because header is cast to ImageTextRowBinding
	 * below.
	 */
	public ToolbarContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, ImageTextRowBinding header) {
		super(bindingComponent, root, header);
	}

	@Override
	public final void E() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		((ImageTextRowBinding) header).F();
	}
	@Override
	public final boolean H() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Reached only when this binding's own flags are 0, so the header's answer decides the
		// result.
		if (((ImageTextRowBinding) header).H()) {
			return true;
		}
		return false;
	}
	@Override
	public final void I() {
		synchronized(this) {
				// Sets 0x8 as this binding's own bit, then resets the header through its own I.
				mDirtyFlags = 0x8L;
		}
		((ImageTextRowBinding) header).I();
		L();
	}
}
