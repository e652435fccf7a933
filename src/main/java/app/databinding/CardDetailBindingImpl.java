package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class CardDetailBindingImpl extends CardRowBinding  {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Each id maps to a distinct index from 1 to 21.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_card, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.description, 4);
		sViewsWithIds.put(R.id.width_label, 5);
		sViewsWithIds.put(R.id.length, 6);
		sViewsWithIds.put(R.id.quantity_layout, 7);
		sViewsWithIds.put(R.id.separator, 8);
		sViewsWithIds.put(R.id.quantity, 9);
		sViewsWithIds.put(R.id.width_layout, 10);
		sViewsWithIds.put(R.id.height_label, 11);
		sViewsWithIds.put(R.id.weight, 12);
		sViewsWithIds.put(R.id.width, 13);
		sViewsWithIds.put(R.id.length_layout, 14);
		sViewsWithIds.put(R.id.height_layout, 15);
		sViewsWithIds.put(R.id.price, 16);
		sViewsWithIds.put(R.id.weight_layout, 17);
		sViewsWithIds.put(R.id.height, 18);
		sViewsWithIds.put(R.id.top_row, 19);
		sViewsWithIds.put(R.id.price_layout, 20);
		sViewsWithIds.put(R.id.bottom_row, 21);
	}
	/**
	 * Holds the pending-change bits. 0 means nothing is waiting, which is the state E leaves
	 * behind.
	 */
	@NonNull
	public long mDirtyFlags;

	/**
	 * Forwards the thirteen views in CardRowBinding's parameter order. Several of them share a
	 * type, so two swapped arguments would still compile.
	 */
	public CardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, android.widget.RelativeLayout container_layout, androidx.cardview.widget.CardView image_card, android.widget.RelativeLayout left_layout, android.widget.RelativeLayout middle_layout, android.widget.RelativeLayout right_layout, android.widget.RelativeLayout overlay_layout, android.widget.RelativeLayout footer_layout, android.widget.TextView title_view, android.view.View top_divider, android.view.View bottom_divider, android.view.View left_divider, android.view.View right_divider, android.view.View separator) {
		super(bindingComponent, root, container_layout, image_card, left_layout, middle_layout, right_layout, overlay_layout, footer_layout, title_view, top_divider, bottom_divider, left_divider, right_divider, separator);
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
				// Plain assignment rather than OR, because 0x1 is the only bit this class uses, so
				// replacing the word loses nothing.
				mDirtyFlags = 0x1L;
		}
		// L is called only after the lock is released.
		L();
	}
}
