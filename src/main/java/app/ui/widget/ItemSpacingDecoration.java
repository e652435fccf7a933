/*
 * Adds spacing around RecyclerView items in one of two ways chosen by mode. Mode 0 gives every
 * item left, right and bottom spacing, and gives the first row double top spacing, using the span
 * count when the layout manager is a GridLayoutManager. Any other mode keeps the default offsets,
 * adds top spacing to the adapter's first item and adds bottom spacing to all items.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int mode;

    public ItemSpacingDecoration(int spacing, int mode) {
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0 -> {
                outRect.left = spacing;                                      // spacing separation on left
                outRect.right = spacing;                                      // spacing separation on right
                outRect.bottom = spacing;                                      // spacing separation on bottom
                // A non-grid layout manager counts as one span, so only position 0 gets the
                // doubled top.
                int spanCount = 1;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

                if (layoutManager instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                }

                // Span count 3 and spacing 8 give items 0, 1 and 2 a top of 16 and later items 0;
                // with each item's bottom of 8, rows stay 8 apart.
                if (parent.getChildLayoutPosition(view) < spanCount) {
                    outRect.top = spacing * 2;
                } else {
                    outRect.top = 0;                                        // no spacing separation on top
                }
            }

            default -> {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the adapter position, which is -1 for a view with no adapter position, so
                // such a view gets only the bottom spacing.
                int pos = parent.getChildAdapterPosition(view);

                if (pos == 0) {
                    outRect.top = spacing;                                    // spacing of top item
                }
                outRect.bottom = spacing;                                   // spacing below every item
            }
        }
    }
}
