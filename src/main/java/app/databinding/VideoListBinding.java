/*
 * Binding for a video list screen with no bound variables, so its flag only marks a pending pass.
 * invalidateAll sets it to 1, executeBindings clears it without changing any view, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideoListBinding extends BaseListBinding {

    /**
     * Five view ids are mapped to slot indices 1 to 5 and kept exactly as given.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362018, 1);
        VIEW_IDS.put(2131363224, 2);
        VIEW_IDS.put(2131363007, 3);
        VIEW_IDS.put(2131362325, 4);
        VIEW_IDS.put(2131362134, 5);
    }

    /**
     * Guarded by this object's lock; any nonzero value means a pass is pending.
     */
    public long dirtyFlags;

    public VideoListBinding(DataBindingComponent bindingComponent, View rootView, CardView cardView,
                            ConstraintLayout container, TextView titleView, RecyclerView list,
                            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, rootView, cardView, container, titleView, list, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        // There are no variables to apply, so a pass only resets the flag to zero.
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
            // Any nonzero value would do here, because only hasPendingBindings reads the flag, and
            // it tests only for nonzero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
