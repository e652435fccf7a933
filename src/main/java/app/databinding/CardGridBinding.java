/*
 * Abstract base for a layout of six card views. Each card is kept in a public final field that is
 * assigned once in the constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class CardGridBinding extends Y.f_2 {

	@NonNull
	public final androidx.cardview.widget.CardView card_bottom_left;
	@NonNull
	public final androidx.cardview.widget.CardView card_top;
	@NonNull
	public final androidx.cardview.widget.CardView card_left;
	@NonNull
	public final androidx.cardview.widget.CardView card_middle;
	@NonNull
	public final androidx.cardview.widget.CardView card_bottom_right;
	@NonNull
	public final androidx.cardview.widget.CardView card_right;

	/**
	 * Cards arrive in the order top, middle, left, right, bottom_left, bottom_right, which is not
	 * the field declaration order. Subclasses and callers must follow the parameter order, since
	 * every argument is a CardView and a swap compiles.
	 */
	public CardGridBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, androidx.cardview.widget.CardView card_top, androidx.cardview.widget.CardView card_middle, androidx.cardview.widget.CardView card_left, androidx.cardview.widget.CardView card_right, androidx.cardview.widget.CardView card_bottom_left, androidx.cardview.widget.CardView card_bottom_right) {
		// Passes 0 as the third argument, as the other bindings here that hold no included child
		// binding do.
		super(bindingComponent, root, 0);

		this.card_top = card_top;

		this.card_middle = card_middle;

		this.card_left = card_left;

		this.card_right = card_right;

		this.card_bottom_left = card_bottom_left;

		this.card_bottom_right = card_bottom_right;

	}
}
