package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class ImageTextRowBindingImpl extends ImageTextRowBinding  {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// indicator and title take slots 1 and 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.indicator, 1);
		sViewsWithIds.put(R.id.title, 2);
	}
	@NonNull
	public long mDirtyFlags;

	public ImageTextRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.TextView label) {
		super(bindingComponent, root, image, layout, label);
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
				// 0x1 is the only bit this class uses.
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
