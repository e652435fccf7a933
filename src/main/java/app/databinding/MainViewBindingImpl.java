package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.gallery.secret.album.video.status.maker.views.MainView;

import app.R;

public final class MainViewBindingImpl extends ToolbarBinding  {

	/**
	 * separator is slot 1 and becomes the header. Slots 2 to 5 hold the container and three
	 * MainView instances.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.separator, 1);
		sViewsWithIds.put(R.id.main_container, 2);
		sViewsWithIds.put(R.id.main_view_sticker, 3);
		sViewsWithIds.put(R.id.brush_view, 4);
		sViewsWithIds.put(R.id.main_view_adjust, 5);
	}
	public long mDirtyFlags = -1L;

	public MainViewBindingImpl(@NonNull android.view.View rootView) {
		// 6 is one more than the highest index in the table, which is 5. Slot 0 is the root, cast
		// to ConstraintLayout below.
		this(rootView, Y.f_2.K(rootView, 6, null, sViewsWithIds));
	}
	private MainViewBindingImpl(android.view.View root, Object[] bindings) {
		// Uses ToolbarBinding's View overload, so header holds a View rather than a child binding.
		super(null, root, (View) bindings[1]);
		MainView brushView = (MainView) bindings[4];
		LinearLayout mainContainer = (LinearLayout) bindings[2];
		MainView stickerView = (MainView) bindings[3];
		MainView adjustView = (MainView) bindings[5];
		((ConstraintLayout) bindings[0]).setTag(null);
		N(root);
		I();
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
