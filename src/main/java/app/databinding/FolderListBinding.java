/*
 * Binds a folder list screen with the same views as the grid variant: a root ConstraintLayout, a
 * RelativeLayout and ProgressBar handed to ProgressBinding as layFull and pb, and the included
 * toolbar binding toolbarLay. dirtyFlags is shared state, read and written only inside
 * synchronized blocks on this binding. invalidateAll resets it to 8 and invalidates the toolbar.
 * executeBindings takes and clears the bits, sets the visibilities that the bits select, and then
 * calls F on the toolbar. hasPendingBindings reports true while either this binding or the toolbar
 * has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as FolderGridBinding: layFull, progress bar and included toolbar, updated only
 * through dirty bit 8.
 */
public final class FolderListBinding extends ProgressBinding {
    public static final I1.f_2 includedLayouts;
    /**
     * Maps view ids to the values 4 through 8; K receives it along with includedLayouts and the
     * count 9.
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

    public FolderListBinding(View view) {
        // Calling K inside this(...) lets its array reach the private constructor, whose super
        // call needs views cast from it.
        this(view, K(view, 9, includedLayouts, viewIdMap));
    }

    private FolderListBinding(View view, Object aobj[]) {
        // Casts rely on K's slot order: slot 0 is the root, 1 layFull, 2 pb and 3 the toolbar
        // binding.
        super(null, view, (RelativeLayout) aobj[1], (ProgressBar) aobj[2], (ImageTextRowBinding) aobj[3]);
        // Overwritten with 8 by invalidateAll at the end of this constructor.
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
        long dirtyFlags1;
        int i;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            // Clearing inside the lock keeps bits that are set during the updates below for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        i = 0;
        j = 0;
        // Bit 8 is in both 0xa and 0xc, so invalidateAll refreshes both the progress bar and the
        // layFull.
        if ((0xaL & dirtyFlags1) != 0L) {
            if ((dirtyFlags1 & 0xaL) != 0L) {
                dirtyFlags1 |= 0x40;
            }
            // Whenever bit 2 or bit 8 is dirty the progress bar gets 8, since nothing here ever
            // picks 0 for it.
            i = 8;
        }
        if ((dirtyFlags1 & 0xcL) != 0L) {
            // safeUnbox of null is false, so j becomes 8 and the layFull is hidden.
            boolean flag = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags1 & 0xcL) != 0L) {
                if (flag)
                    dirtyFlags1 |= 0x20L;
                else
                    dirtyFlags1 |= 0x10L;
            }
            if (flag)
                j = 0;
            else
                j = 8;
        }
        // The views are touched only when their mask matched, so an unrelated bit would leave them
        // as they are.
        if ((dirtyFlags1 & 0xcL) != 0L)
            ((RelativeLayout)layFull).setVisibility(j);
        if ((dirtyFlags1 & 0xaL) != 0L)
            ((ProgressBar)pb).setVisibility(i);
        ((ImageTextRowBinding)toolbarLay).F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // The toolbar's pending state is folded into this binding's answer.
        if (((ImageTextRowBinding)toolbarLay).hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits rather than adding to them; the toolbar is reset before
            // the rebind request is made.
            dirtyFlags = 8L;
        }
        ((ImageTextRowBinding)toolbarLay).invalidateAll();
        requestRebind();
    }

}
