/*
 * Abstract base for a card row that holds thirteen views in public final fields: an image card,
 * six RelativeLayout containers, one TextView title and five plain View fields. The constructor
 * copies each argument into its matching field and passes 0 to the superclass.
 * CardDetailBindingImpl is the subclass shown that supplies these views.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class CardRowBinding extends Y.f_2 {

	@NonNull
	public final androidx.cardview.widget.CardView image_card;
	@NonNull
	public final android.view.View separator;
	@NonNull
	public final android.view.View bottom_divider;
	@NonNull
	public final android.widget.RelativeLayout left_layout;
	@NonNull
	public final android.view.View right_divider;
	@NonNull
	public final android.widget.RelativeLayout footer_layout;
	@NonNull
	public final android.widget.RelativeLayout overlay_layout;
	@NonNull
	public final android.widget.RelativeLayout right_layout;
	@NonNull
	public final android.widget.RelativeLayout container_layout;
	@NonNull
	public final android.view.View top_divider;
	@NonNull
	public final android.widget.RelativeLayout middle_layout;
	@NonNull
	public final android.view.View left_divider;
	/**
	 * The only TextView among the row's fields.
	 */
	@NonNull
	public final android.widget.TextView title_view;

	/**
	 * Parameters start with container_layout and end with separator, which does not follow the
	 * field declaration order. Six parameters are RelativeLayout and five are View, so swapping
	 * two of the same type compiles without error.
	 */
	public CardRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.widget.RelativeLayout container_layout, androidx.cardview.widget.CardView image_card, android.widget.RelativeLayout left_layout, android.widget.RelativeLayout middle_layout, android.widget.RelativeLayout right_layout, android.widget.RelativeLayout overlay_layout, android.widget.RelativeLayout footer_layout, android.widget.TextView title_view, android.view.View top_divider, android.view.View bottom_divider, android.view.View left_divider, android.view.View right_divider, android.view.View separator) {
		// Passes 0, while the bindings here that hold an included child binding pass a nonzero
		// value.
		super(bindingComponent, root, 0);

		this.container_layout = container_layout;

		this.image_card = image_card;

		this.left_layout = left_layout;

		this.middle_layout = middle_layout;

		this.right_layout = right_layout;

		this.overlay_layout = overlay_layout;

		this.footer_layout = footer_layout;

		this.title_view = title_view;

		this.top_divider = top_divider;

		this.bottom_divider = bottom_divider;

		this.left_divider = left_divider;

		this.right_divider = right_divider;

		this.separator = separator;

	}
}
