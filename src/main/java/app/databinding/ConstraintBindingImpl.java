package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class ConstraintBindingImpl extends BrushChangeHandler  {

	/**
	 * Indexes run from 1 to 11, each used once.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.settings_label, 1);
		sViewsWithIds.put(R.id.separator, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.hint_separator, 4);
		sViewsWithIds.put(R.id.pro_layout, 5);
		sViewsWithIds.put(R.id.pro_check, 6);
		sViewsWithIds.put(R.id.share_layout, 7);
		sViewsWithIds.put(R.id.ic_share, 8);
		sViewsWithIds.put(R.id.label_share, 9);
		sViewsWithIds.put(R.id.battery_layout, 10);
		sViewsWithIds.put(R.id.battery_check, 11);
	}
	@NonNull
	public long mDirtyFlags;

	/**
	 * Hands hint_layout, parent and storage_layout to BrushChangeHandler and keeps no copies of
	 * its own.
	 */
	public ConstraintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout hint_layout, View parent, View storage_layout) {
		super(bindingComponent, root, hint_layout, parent, storage_layout);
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
				// 0x1 is the only bit this class sets, so plain assignment is enough.
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
