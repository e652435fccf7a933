/*
 * Abstract base for an editor panel. It holds four nullable Boolean switches with abstract
 * setters, four included child bindings, and the bottom navigation, input, list, layout and
 * preview views. In EditorPanelBindingImpl each setter stores its value and sets a dirty bit. E
 * then turns each switch into VISIBLE or GONE on one view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EditorPanelBinding extends Y.f_2 {

	/**
	 * Null is accepted and stored as is. EditorPanelBindingImpl converts it through Y.f_2.M before
	 * choosing a visibility.
	 */
	public abstract void setShowAdjustment(@Nullable Boolean showAdjustment);

	@Nullable
	public Boolean showAdjustment;

	public abstract void setShowColors(@Nullable Boolean showColors);

	@Nullable
	public Boolean showColors;

	public abstract void setShowStroke(@Nullable Boolean showStroke);

	@Nullable
	public Boolean showStroke;

	/**
	 * In EditorPanelBindingImpl this switch sets the visibility of colors_panel, not of
	 * bottom_nav.
	 */
	public abstract void setShowBottomBar(@Nullable Boolean showBottomBar);

	@Nullable
	public Boolean showBottomBar;



	/**
	 * Child bindings are final and non-null. EditorPanelBindingImpl calls into each of them from
	 * E, H and I, so every one must be supplied.
	 */
	@NonNull
	public final ImageTextRowBinding adjustment_layout;
	@NonNull
	public final app.databinding.ButtonRecyclerBinding colors_panel;
	@NonNull
	public final app.databinding.ImageGridBinding toolbar;
	@NonNull
	public final app.databinding.SeekBarRowBinding seek_bars;
	@NonNull
	public final com.google.android.material.bottomnavigation.BottomNavigationView bottom_nav;
	@NonNull
	public final android.widget.EditText input;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView list;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout layout;
	@NonNull
	public final android.widget.ImageView preview;

	/**
	 * The parameter order (toolbar, bottom_nav, colors_panel, preview, input, list, layout,
	 * seek_bars, adjustment_layout) differs from the field order.
	 */
	public EditorPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, app.databinding.ImageGridBinding toolbar, com.google.android.material.bottomnavigation.BottomNavigationView bottom_nav, app.databinding.ButtonRecyclerBinding colors_panel, android.widget.ImageView preview, android.widget.EditText input, androidx.recyclerview.widget.RecyclerView list, androidx.constraintlayout.widget.ConstraintLayout layout, app.databinding.SeekBarRowBinding seek_bars, ImageTextRowBinding adjustment_layout) {
		// Passes 4 to the superclass. Four of the fields below hold child bindings.
		super(bindingComponent, root, 4);

		this.toolbar = toolbar;

		this.bottom_nav = bottom_nav;

		this.colors_panel = colors_panel;

		this.preview = preview;

		this.input = input;

		this.list = list;

		this.layout = layout;

		this.seek_bars = seek_bars;

		this.adjustment_layout = adjustment_layout;

	}
}
