/*
 * Binds a folder grid screen's root ConstraintLayout, a RelativeLayout, a ProgressBar and an
 * included ImageTextRowBinding toolbar, and passes the last three up to ProgressBinding. The
 * constructor pulls them from K's result, clears their tags, registers the toolbar as a contained
 * binding and calls invalidateAll. On each executeBindings pass, the bits copied from dirtyFlags
 * decide which visibilities to set, and the toolbar's F is always called. hasPendingBindings and
 * invalidateAll also consult or reset the toolbar binding, so the two are treated as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layFull, a progress bar and the included toolbar binding. A single dirty bit, 8,
 * drives every view update here.
 */
public final class FolderGridBinding extends ProgressBinding {
    public static final I1.f_2 includedLayouts;
    /**
     * Pairs view ids with the values 4 to 8 and is handed to K together with includedLayouts.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        I1.f_2 includeLayouts = new I1.f_2(9);
        includedLayouts = includeLayouts;
        includeLayouts.F(new String[]{"toolbar_back"}, new int[]{3}, new int[]{2131558784});
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(0x7f0a031e, 4);
        sparseintarray.put(0x7f0a0428, 5);
        sparseintarray.put(0x7f0a0666, 6);
        sparseintarray.put(0x7f0a04b0, 7);
        sparseintarray.put(0x7f0a008f, 8);
    }

    public FolderGridBinding(View view) {
        // K runs inside the this(...) argument list so that its result can feed the private
        // constructor's super call, which must come first.
        this(view, K(view, 9, includedLayouts, viewIdMap));
    }

    private FolderGridBinding(View view, Object aobj[]) {
        // Slot 1 becomes layFull, slot 2 pb and slot 3 toolbarLay in ProgressBinding.
        super(null, view, (RelativeLayout) aobj[1], (ProgressBar) aobj[2], (ImageTextRowBinding) aobj[3]);
        dirtyFlags = -1L;
        ((ConstraintLayout) aobj[0]).setTag(null);
        ((RelativeLayout) layFull).setTag(null);
        ((ProgressBar) pb).setTag(null);
        // attach the included toolbar binding to this one
        ViewDataBinding viewdatabinding = (ImageTextRowBinding) toolbarLay;
        if (viewdatabinding != null) {
            setContainedBinding(viewdatabinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int j;
        int i;
        j = 0;
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        i = 0;
        // 0xa covers bits 2 and 8, so invalidateAll's bit 8 enters here and i becomes 8, which
        // hides the progress bar.
        if ((0xaL & l) != 0L) {
            if ((0xaL & l) != 0L) {
                l |= 0x40;
            }
            i = 8;
        }
        if ((l & 0xcL) != 0L) {
            // safeUnbox turns a null Boolean into false, so this branch picks 8 (View.GONE) for
            // the layFull.
            boolean flag = ViewDataBinding.safeUnbox((Boolean) null);
            if ((0xcL & l) != 0L) {
                if (flag)
                    l |= 0x20L;
                else
                    l |= 0x10L;
            }
            if (flag)
                j = 0;
            else
                j = 8;
        }
        if ((0xcL & l) != 0L)
            ((RelativeLayout)layFull).setVisibility(j);
        if ((l & 0xaL) != 0L)
            ((ProgressBar)pb).setVisibility(i);
        ((ImageTextRowBinding)toolbarLay).F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // A change pending only in the toolbar still makes this binding report pending work.
        if (((ImageTextRowBinding)toolbarLay).hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so bits set earlier are dropped; the toolbar
            // is invalidated before requestRebind runs.
            dirtyFlags = 8L;
        }
        ((ImageTextRowBinding)toolbarLay).invalidateAll();
        requestRebind();
    }
}
