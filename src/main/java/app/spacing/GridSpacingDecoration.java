/*
 * Item decoration that sets even gaps around the cells of a GridLayoutManager grid, splitting each
 * gap between neighboring columns.
 */
package app.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        int spacing = this.spacing;
        int spanCount = this.spanCount;
        if (this.includeEdge) {
            // With edges, spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30 for
            // columns 0 to 2, so each inner gap and both outer edges are 30; only the first row
            // gets a top.
            outRect.left = spacing - (column * spacing) / spanCount;
            outRect.right = ((column + 1) * spacing) / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            return;
        }
        // Without edges, the same numbers give 0/20, 10/10 and 20/0, so inner gaps are 30 and
        // outer edges 0; every row but the first gets a top gap.
        outRect.left = (column * spacing) / spanCount;
        outRect.right = spacing - (((column + 1) * spacing) / spanCount);
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
