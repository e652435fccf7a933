/*
 * Binds a selection screen built on ItemBaseBinding, where checked controls contentLayout and
 * expanded controls progressBar. setChecked ORs in bit 4 and setExpanded ORs in bit 2, and each
 * then requests a rebind. invalidateAll sets bit 8, which is in both masks, and invalidates the
 * toolbar. executeBindings takes the bits under the lock and turns each Boolean into visibility 0
 * for true or 8 for false. It sets only the views whose mask matched, then calls F on the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSelectionBinding extends ItemBaseBinding {
    public static final I1.f_2 includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Sized 10, with the toolbar entry at index 3.
        I1.f_2 includeLayouts = new I1.f_2(10);
        includedLayouts = includeLayouts;
        includeLayouts.F(new String[]{"toolbar_back"}, new int[]{3}, new int[]{2131558784});
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(0x7f0a041b, 4);
        sparseintarray.put(0x7f0a031e, 5);
        sparseintarray.put(0x7f0a0428, 6);
        sparseintarray.put(0x7f0a0666, 7);
        sparseintarray.put(0x7f0a04b0, 8);
        sparseintarray.put(0x7f0a008f, 9);
    }

    /**
     * Only forwards the views; it does not clear tags, attach the toolbar as a contained binding
     * or call invalidateAll, so dirtyFlags starts at 0.
     */
    public ItemSelectionBinding(DataBindingComponent bindingcomponent, View view, ImageView imageview, ImageView imageview1, RelativeLayout relativelayout, TextView textview, ProgressBar progressbar, RecyclerView recyclerview, ImageTextRowBinding toolbarbackbinding, ImageView imageview2) {
        super(bindingcomponent, view, imageview, imageview1, relativelayout, textview, progressbar, recyclerview, toolbarbackbinding, imageview2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags1;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean boolean1 = expanded;
        Boolean boolean2 = checked;
        byte byte0 = 0;
        byte byte1 = 0;
        // Mask 10 is bits 2 and 8 (setExpanded or invalidateAll); expanded true gives 0, and false
        // or null gives 8.
        if ((dirtyFlags1 & 10L) != 0L) {
            boolean flag = ViewDataBinding.safeUnbox(boolean1);
            if ((dirtyFlags1 & 10L) != 0L) {
                if (flag)
                    dirtyFlags1 |= 0x80L;
                else
                    dirtyFlags1 |= 0x40L;
            }
            if (flag)
                byte0 = (byte) 0;
            else
                byte0 = (byte) 8;
        }
        // Mask 12 is bits 4 and 8 (setChecked or invalidateAll); for example, setChecked(null)
        // unboxes to false, so contentLayout gets 8.
        if ((dirtyFlags1 & 12L) != 0L) {
            boolean flag1 = ViewDataBinding.safeUnbox(boolean2);
            if ((dirtyFlags1 & 12L) != 0L) {
                if (flag1)
                    dirtyFlags1 |= 0x20L;
                else
                    dirtyFlags1 |= 0x10L;
            }
            if (flag1)
                byte1 = (byte) 0;
            else
                byte1 = (byte) 8;
        }
        // Example: after only setChecked runs, bit 4 is set, so contentLayout updates and
        // progressBar keeps its current visibility.
        if ((dirtyFlags1 & 12L) != 0L)
            contentLayout.setVisibility(byte1);
        if ((dirtyFlags1 & 10L) != 0L)
            progressBar.setVisibility(byte0);
        includedToolbar.F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Work pending in the toolbar counts as this binding's.
        if (includedToolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both 10 and 12, so the next pass recomputes both visibilities from the
            // current field values.
            dirtyFlags = 8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setChecked(Boolean boolean1) {
        // Stored before bit 4 is ORed in; any bits already pending are kept.
        checked = boolean1;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        w();
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean boolean1) {
        // Bit 2 only affects the progressBar branch.
        expanded = boolean1;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        w();
        requestRebind();
    }
}
