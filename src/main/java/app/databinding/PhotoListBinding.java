/*
 * Binding for a list screen that has no bound variables, so its single flag only records whether a
 * pass is pending. invalidateAll sets the flag to 1, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PhotoListBinding extends SwipeListBinding {

    /**
     * Maps four view ids to slot indices 1 to 4; the ids are kept exactly as given.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363224, 1);
        VIEW_IDS.put(2131362018, 2);
        VIEW_IDS.put(2131363007, 3);
        VIEW_IDS.put(2131362325, 4);
    }

    /**
     * Read and written only under this object's lock; any nonzero value means a binding pass is
     * pending.
     */
    public long dirtyFlags;

    public PhotoListBinding(DataBindingComponent bindingComponent, View rootView,
                            ProgressBar progress, ConstraintLayout header, TextView subtitle,
                            RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, rootView, progress, header, subtitle, list, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
