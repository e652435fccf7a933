package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * Binding of activity_recycler_bin: the recycle bin list under the toolbar_back include (slot 2),
 * with the bottom action bar (slot 1, a plain include) and the empty-state layout. Binds no
 * variables, so a pass only runs the included toolbar.
 */
public final class ActivityRecyclerBinBinding extends Y.f_2 {

    public static final I1.f_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new I1.f_2(7);
        includedLayouts.F(new String[]{"toolbar_back"}, new int[]{2}, new int[]{R.layout.toolbar_back});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_bar, 1);
        viewIdMap.put(R.id.recycle_title, 3);
        viewIdMap.put(R.id.recycle_list, 4);
        viewIdMap.put(R.id.empty_layout, 5);
        viewIdMap.put(R.id.empty_text, 6);
    }

    public long mDirtyFlags;
    public final RelativeLayout emptyLayout;
    // The bottom bar's view binding, or null when the layout has no bottom bar.
    public final Object bottomBar;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ImageTextRowBinding includedToolbar;

    public ActivityRecyclerBinBinding(DataBindingComponent bindingComponent, View root, RelativeLayout emptyLayout,
            Object bottomBar, TextView titleText, RecyclerView recyclerView, ImageTextRowBinding includedToolbar) {
        super(bindingComponent, root, 1);
        this.emptyLayout = emptyLayout;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
    }

    @Override
    public final void E() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public final void I() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.includedToolbar.invalidateAll();
        L();
    }
}
