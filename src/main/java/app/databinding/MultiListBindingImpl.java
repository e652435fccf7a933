package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class MultiListBindingImpl extends DashboardBinding  {

	/**
	 * Ids take indexes 1 to 10, each once.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.spotlights, 1);
		sViewsWithIds.put(R.id.stickers, 2);
		sViewsWithIds.put(R.id.face_r, 3);
		sViewsWithIds.put(R.id.eye_b, 4);
		sViewsWithIds.put(R.id.visible_m, 5);
		sViewsWithIds.put(R.id.more_backgrounds, 6);
		sViewsWithIds.put(R.id.fonts, 7);
		sViewsWithIds.put(R.id.blur, 8);
		sViewsWithIds.put(R.id.section_title, 9);
		sViewsWithIds.put(R.id.brands, 10);
	}
	@NonNull
	public long mDirtyFlags;

	/**
	 * Passes four RecyclerViews and four TextViews through unchanged in DashboardBinding's
	 * parameter order. Swapping a list with a text view would not compile, but swapping two text
	 * views or two lists would.
	 */
	public MultiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, RecyclerView recentList, TextView titleView, TextView subtitleView, TextView countView, TextView footerView, RecyclerView gridList, RecyclerView albumList, RecyclerView folderList) {
		super(bindingComponent, root, recentList, titleView, subtitleView, countView, footerView, gridList, albumList, folderList);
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
				// 0x1 is the only bit used here, so assignment replaces nothing needed.
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
