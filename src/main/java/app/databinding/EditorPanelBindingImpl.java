/*
 * Turns four Boolean switches into view visibility and keeps four included child bindings in step
 * with it. Each setter stores its value, ORs a bit into mDirtyFlags (0x10 adjustment, 0x20 colors,
 * 0x40 stroke, 0x80 bottom bar), and then calls w and L. E takes and clears the bits under the
 * lock, then maps each switch whose own bit or I's bit 0x100 is set to VISIBLE or GONE. It then
 * calls F on every child. The panel counts as dirty whenever any child's H is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public final class EditorPanelBindingImpl extends EditorPanelBinding  {

	@Nullable
	public static final I1.f_2 sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// 11 is one more than the highest slot index used below, which is 10.
		sIncludes = new I1.f_2(11);
		// Names, slot indexes and layout resources are parallel arrays. They must keep the same
		// length and order, and the includes occupy slots 2 to 5.
		sIncludes.F(
			new String[] {"toolbar_back", "colors_layout", "adjusment_layout", "stroke_layout"},
			new int[] {2, 3, 4, 5},
			new int[] {app.R.layout.toolbar_back, R.layout.colors_layout, R.layout.adjusment_layout, R.layout.stroke_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.background, 6);
		sViewsWithIds.put(R.id.preview, 7);
		sViewsWithIds.put(R.id.edit_text, 8);
		sViewsWithIds.put(R.id.input, 9);
		sViewsWithIds.put(R.id.list, 10);
	}
	/**
	 * Bits 0x10 to 0x80 come from the setters and 0x100 comes from I.
	 */
	@NonNull
	public long mDirtyFlags;

	public EditorPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull app.databinding.ImageGridBinding toolbarBinding, com.google.android.material.bottomnavigation.BottomNavigationView bottom_nav, @NonNull app.databinding.ButtonRecyclerBinding colors_panel, android.widget.ImageView preview, android.widget.EditText input, androidx.recyclerview.widget.RecyclerView list, androidx.constraintlayout.widget.ConstraintLayout layout, @NonNull app.databinding.SeekBarRowBinding seek_bars, @NonNull ImageTextRowBinding adjustment_layout) {
		super(bindingComponent, root, toolbarBinding, bottom_nav, colors_panel, preview, input, list, layout, seek_bars, adjustment_layout);
	}

	@Override
	public final void E() {
		// Flags are copied and zeroed under the lock. A setter that runs while the views are
		// updated therefore marks the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int colorsPanelVISIBLEVISIBLEGONE = 0;
		int adjustmentLayoutVISIBLEGONE = 0;
		int seekBarsVISIBLEVISIBLEGONE = 0;
		int listVISIBLEVISIBLEGONE = 0;
		// Each field is read once into a local, so one pass works from a single set of values.
		Boolean showAdjustment = this.showAdjustment;
		Boolean showColors = this.showColors;
		Boolean showStroke = this.showStroke;
		Boolean showBottomBar = this.showBottomBar;

		// 0x110 is the adjustment bit 0x10 plus I's bit 0x100. Because 0x100 is in all four masks,
		// every visibility is recomputed after I.
		if ((dirtyFlags & 0x110L) != 0) {
			boolean showAdjustment_boxed = Y.f_2.M(showAdjustment);
			if ((dirtyFlags & 0x110L) != 0) {
				dirtyFlags |= showAdjustment_boxed ? 0x10000L : 0x8000L;
			}
			adjustmentLayoutVISIBLEGONE = showAdjustment_boxed ? View.VISIBLE : View.GONE;
		}
		// Mask 0x180 matches the bottom-bar bit 0x80 or 0x100, and its result goes to
		// colors_panel.
		if ((dirtyFlags & 0x180L) != 0) {
			boolean showBottomBar_boxed = Y.f_2.M(showBottomBar);
			if ((dirtyFlags & 0x180L) != 0) {
				dirtyFlags |= showBottomBar_boxed ? 0x4000L : 0x2000L;
			}
			colorsPanelVISIBLEVISIBLEGONE = showBottomBar_boxed ? View.VISIBLE : View.GONE;
		}
		// For example, setShowColors(false) sets 0x20. Then 0x20 & 0x120 is nonzero, so list
		// becomes GONE, while 0x20 & 0x110, 0x20 & 0x180 and 0x20 & 0x140 are all 0, leaving the
		// other three views untouched.
		if ((dirtyFlags & 0x120L) != 0) {
			boolean showColors_boxed = Y.f_2.M(showColors);
			if ((dirtyFlags & 0x120L) != 0) {
				dirtyFlags |= showColors_boxed ? 0x1000L : 0x800L;
			}
			listVISIBLEVISIBLEGONE = showColors_boxed ? View.VISIBLE : View.GONE;
		}
		// Mask 0x140 matches the stroke bit 0x40 or 0x100, and its result goes to seek_bars.
		if ((dirtyFlags & 0x140L) != 0) {
			boolean showStroke_boxed = Y.f_2.M(showStroke);
			if ((dirtyFlags & 0x140L) != 0) {
				dirtyFlags |= showStroke_boxed ? 0x400L : 0x200L;
			}
			seekBarsVISIBLEVISIBLEGONE = showStroke_boxed ? View.VISIBLE : View.GONE;
		}
		// The adjustment switch is applied to toolbar.A, not to adjustment_layout.
		if ((dirtyFlags & 0x110L) != 0) {
			this.toolbar.A.setVisibility(adjustmentLayoutVISIBLEGONE);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			this.colors_panel.A.setVisibility(colorsPanelVISIBLEVISIBLEGONE);
		}
		if ((dirtyFlags & 0x120L) != 0) {
			this.list.setVisibility(listVISIBLEVISIBLEGONE);
		}
		if ((dirtyFlags & 0x140L) != 0) {
			this.seek_bars.A.setVisibility(seekBarsVISIBLEVISIBLEGONE);
		}
		// Children get F on every pass, whatever bits were set, in the order adjustment_layout,
		// colors_panel, toolbar, seek_bars.
		this.adjustment_layout.F();
		this.colors_panel.F();
		this.toolbar.F();
		this.seek_bars.F();
	}
	@Override
	public final boolean H() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Children are asked only when this binding has no bits of its own, and the check stops at
		// the first child that answers true.
		if (adjustment_layout.H()) {
			return true;
		}
		if (colors_panel.H()) {
			return true;
		}
		if (toolbar.H()) {
			return true;
		}
		if (seek_bars.H()) {
			return true;
		}
		return false;
	}
	@Override
	public final void I() {
		synchronized(this) {
				// Assigns rather than ORs. Since 0x100 is in all four masks, any setter bits it
				// overwrites are still handled.
				mDirtyFlags = 0x100L;
		}
		adjustment_layout.I();
		colors_panel.I();
		toolbar.I();
		seek_bars.I();
		L();
	}

@Override
	public final void setShowAdjustment(@Nullable Boolean showAdjustment) {
		// The field is written before the bit is set under the lock, so the E pass that sees 0x10
		// also sees the new value.
		this.showAdjustment = showAdjustment;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		w();
		super.L();
	}
		@Override
	public final void setShowColors(@Nullable Boolean showColors) {
		// Sets bit 0x20, which E tests with mask 0x120 to decide the visibility of list.
		this.showColors = showColors;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		w();
		super.L();
	}
		@Override
	public final void setShowStroke(@Nullable Boolean showStroke) {
		// Sets bit 0x40, which E tests with mask 0x140 for seek_bars.
		this.showStroke = showStroke;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		w();
		super.L();
	}
		@Override
	public final void setShowBottomBar(@Nullable Boolean showBottomBar) {
		// Sets bit 0x80, which E tests with mask 0x180 for colors_panel.
		this.showBottomBar = showBottomBar;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		w();
		super.L();
	}
}
