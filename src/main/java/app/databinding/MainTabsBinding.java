/*
 * Binding for a tabbed screen whose only bound content is an included toolbar row, so it keeps one
 * dirty-flag word of its own and hands every execute, pending check and invalidate on to
 * toolbarBinding. The static tables are built once per class load. They register one included
 * layout and five more view ids, each with its slot in a seven-entry view array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import Y.f_2.IncludedLayouts;

public final class MainTabsBinding extends MainTabsBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: the include entry is registered under slot 0 and placed at slot 1, and
        // slots 2 to 6 come from the ids put in sViewsWithIds below.
        IncludedLayouts includes = new IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{2131558784});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363465, 2);
        sViewsWithIds.put(2131363010, 3);
        sViewsWithIds.put(2131363235, 4);
        sViewsWithIds.put(2131363487, 5);
        sViewsWithIds.put(2131362433, 6);
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        // There are no bound variables, so the flags are only cleared before the included binding
        // runs.
        synchronized (this) {
            this.mDirtyFlags = flags;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a change there alone makes this
        // binding report pending.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class sets; any non-zero value keeps
            // hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated first so that its own bindings rerun when this rebind reaches
        // executeBindingsOn.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    public MainTabsBinding(DataBindingComponent bindingComponent, View root, FloatingActionButton fab, ImageView imageProfile, TabLayout tabs, ImageTextRowBinding toolbarBinding, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, fab, imageProfile, tabs, toolbarBinding, toolbar, viewPager);
    }
}
