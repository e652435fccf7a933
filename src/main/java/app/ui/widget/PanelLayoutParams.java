/*
 * Margin layout params for panel children that add a slideable flag, which the drag callback
 * checks before capturing a child; none of these constructors sets it, so it starts false.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PanelLayoutParams extends ViewGroup.MarginLayoutParams {

	public static final int[] LAYOUT_ATTRS = new int[]{

			android.R.attr.layout_weight
	};

	public boolean slideable;

	public PanelLayoutParams(int width, int height) {
		super(width, height);
	}

	public PanelLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public PanelLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public PanelLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
}
