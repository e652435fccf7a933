package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class CardGridBindingImpl extends CardGridBinding  {

	/**
	 * Eight ids mapped to distinct indexes from 1 to 8.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lower_label, 1);
		sViewsWithIds.put(R.id.card_top, 2);
		sViewsWithIds.put(R.id.middle_layout, 3);
		sViewsWithIds.put(R.id.card_middle, 4);
		sViewsWithIds.put(R.id.right_label, 5);
		sViewsWithIds.put(R.id.left_layout, 6);
		sViewsWithIds.put(R.id.card_left, 7);
		sViewsWithIds.put(R.id.card_right, 8);
	}
	@NonNull
	public long mDirtyFlags;

	/**
	 * Forwards the six cards unchanged, in the top, middle, left, right, bottom_left, bottom_right
	 * order that the base constructor declares.
	 */
	public CardGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.cardview.widget.CardView card_top, androidx.cardview.widget.CardView card_middle, androidx.cardview.widget.CardView card_left, androidx.cardview.widget.CardView card_right, androidx.cardview.widget.CardView card_bottom_left, androidx.cardview.widget.CardView card_bottom_right) {
		super(bindingComponent, root, card_top, card_middle, card_left, card_right, card_bottom_left, card_bottom_right);
	}

	@Override
	public final void E() {
		synchronized(this) {
			// Nothing is bound here, so executing only drops the pending bits.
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
				// Replaces the word rather than ORing into it, since 0x1 is the only bit used
				// here.
				mDirtyFlags = 0x1L;
		}
		L();
	}
}
