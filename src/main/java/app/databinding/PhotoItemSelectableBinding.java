/*
 * Binds a selectable photo screen on top of PhotoItemBaseBinding. The private constructor casts
 * sixteen slots of K's result into the base class's views and toolbar, clears three tags, attaches
 * the toolbar as a contained binding and calls invalidateAll. setEnabled ORs in bit 2 and
 * setSelected ORs in bit 4, each then requesting a rebind. executeBindings maps enabled to
 * progressBar visibility and selected to contentLayout visibility, 0 for true and 8 for false, and
 * always calls F on the toolbar. Pending and invalidation state also cover the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoItemSelectableBinding extends PhotoItemBaseBinding {
    public static final I1.f_2 includedLayouts;
    /**
     * Pairs view ids with the values 4 to 15 and is passed to K with includedLayouts.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        I1.f_2 includeLayouts = new I1.f_2(16);
        includedLayouts = includeLayouts;
        includeLayouts.F(new String[]{"toolbar_back"}, new int[]{3}, new int[]{2131558784});
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(0x7f0a031e, 4);
        sparseintarray.put(0x7f0a0428, 5);
        sparseintarray.put(0x7f0a0666, 6);
        sparseintarray.put(0x7f0a04b0, 7);
        sparseintarray.put(0x7f0a008f, 8);
        sparseintarray.put(0x7f0a041b, 9);
        sparseintarray.put(0x7f0a00c5, 10);
        sparseintarray.put(0x7f0a0656, 11);
        sparseintarray.put(0x7f0a013d, 12);
        sparseintarray.put(0x7f0a013b, 13);
        sparseintarray.put(0x7f0a0139, 14);
        sparseintarray.put(0x7f0a0135, 15);
    }

    public PhotoItemSelectableBinding(View view) {
        // K is called inside this(...) so that its array can feed the super call in the private
        // constructor.
        this(view, Y.f_2.K(view, 16, includedLayouts, viewIdMap));
    }

    private PhotoItemSelectableBinding(View view, Object aobj[]) {
        // Slot order differs from parameter order: thumbnail is slot 8, contentLayout slot 1,
        // progressBar slot 2 and the toolbar binding slot 3; a wrong index would put the wrong
        // view in a field or throw ClassCastException.
        super(null, view, (ImageView) aobj[8], (LinearLayout) aobj[10], (ImageView) aobj[15],
                (ImageView) aobj[14], (ImageView) aobj[13], (ImageView) aobj[12], (ImageView) aobj[4],
                (RelativeLayout) aobj[1], (TextView) aobj[5], (ProgressBar) aobj[2], (RecyclerView) aobj[7],
                (ImageTextRowBinding) aobj[3], (TextView) aobj[11], (ImageView) aobj[6]);
        dirtyFlags = -1L;
        ((ConstraintLayout) aobj[0]).setTag(null);
        // Only the root, contentLayout and progressBar have their tags cleared, and these last two
        // are the views executeBindings changes.
        contentLayout.setTag(null);
        progressBar.setTag(null);
        // attach the included toolbar binding to this one
        ViewDataBinding viewdatabinding = includedToolbar;
        if (viewdatabinding != null) {
            setContainedBinding(viewdatabinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        byte byte0;
        byte byte1;
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        Boolean selected = this.selected;
        byte1 = 0;
        byte0 = 0;
        // Mask 10 is bits 2 and 8 (setEnabled or invalidateAll); enabled false gives progressBar 8
        // and true gives 0.
        if ((l & 10L) != 0L) {
            if ((l & 10L) != 0L) {
                if (enabled)
                    l |= 0x80;
                else
                    l |= 0x40;
            }
            if (enabled)
                byte1 = 0;
            else
                byte1 = 8;
        }
        // Mask 12 is bits 4 and 8 (setSelected or invalidateAll); safeUnbox turns a null selected
        // into false, which gives 8.
        if ((l & 12L) != 0L) {
            boolean flag = ViewDataBinding.safeUnbox(selected);
            if ((l & 12L) != 0L) {
                if (flag)
                    l |= 0x20L;
                else
                    l |= 0x10L;
            }
            if (flag)
                byte0 = 0;
            else
                byte0 = 8;
        }
        // Example: after only setSelected(true), bit 4 is set, so contentLayout becomes 0 and
        // progressBar is left untouched.
        if ((12L & l) != 0L)
            contentLayout.setVisibility(byte0);
        if ((l & 10L) != 0L)
            progressBar.setVisibility(byte1);
        includedToolbar.F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Work pending in the toolbar keeps this binding pending too.
        if (includedToolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any setter bits with bit 8, which is in both masks, so both visibilities
            // are recomputed from the current fields.
            dirtyFlags = 8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setEnabled(boolean flag) {
        // Stored before bit 2 is ORed in; bits already pending are kept.
        enabled = flag;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        w();
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean boolean1) {
        // Only the contentLayout branch depends on this value.
        selected = boolean1;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        w();
        requestRebind();
    }
}
