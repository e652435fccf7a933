/*
 * Binds a layout that holds a full-screen container, a progress bar and an included toolbar
 * binding, and keeps them in step through dirty bits. The constructor casts the views out of the
 * bindings array, registers the toolbar as a contained binding, then calls I(). I() sets bit 8
 * here and also resets the toolbar binding. E() takes the pending bits, sets pb's visibility on
 * bit 2 or 8 and layFull's on bit 4 or 8, and then always hands off to the toolbar binding's F().
 * H() also counts the toolbar's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FabProgressBinding extends ProgressBinding {
    public static final I1.f_2 INCLUDES = new I1.f_2(9);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    public FabProgressBinding(View root) {
        this(root, Y.f_2.K(root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private FabProgressBinding(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[1], (ProgressBar) bindings[2], (ImageTextRowBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layFull.setTag(null);
        this.pb.setTag(null);
        // the included toolbar binding points back at this one
        Y.f_2 viewDataBinding = (ImageTextRowBinding) this.toolbarLay;
        // The check matters because the cast can yield null, and in that case no contained binding
        // is registered.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        N(root);
        I();
    }

    static {
        // Declares one include named toolbar_back at slot 3, which is where the constructor reads
        // the ImageTextRowBinding from the bindings array.
        INCLUDES.F(new String[]{"toolbar_back"}, new int[]{3}, new int[]{2131558784});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362590, 4);
        VIEW_ID_MAP.put(2131362856, 5);
        VIEW_ID_MAP.put(2131363430, 6);
        VIEW_ID_MAP.put(2131362992, 7);
        VIEW_ID_MAP.put(2131361935, 8);
    }

    @Override
    public final void E() {
        long j;
        int visibility;
        int visibility2 = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 10) != 0) {
            if ((j & 10) != 0) {
                j |= 64;
            }
            // Bit 2 or 8 hides the progress bar (8 is View.GONE); after I() the flags are 8, and 8
            // & 10 = 8, so pb is hidden.
            visibility = 8;
        } else {
            visibility = 0;
        }
        if ((12 & j) != 0) {
            boolean visibility3 = Y.f_2.M(null);
            if ((12 & j) != 0) {
                j |= visibility3 ? 32 : 16;
            }
            // layFull is shown (0) when the static M call returns true and hidden (8) otherwise;
            // this step runs on bit 4 or 8.
            visibility2 = visibility3 ? 0 : 8;
        }
        if ((12 & j) != 0) {
            this.layFull.setVisibility(visibility2);
        }
        if ((j & 10) != 0) {
            this.pb.setVisibility(visibility);
        }
        ((ImageTextRowBinding) this.toolbarLay).F();
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        ((ImageTextRowBinding) this.toolbarLay).I();
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has nothing pending, so the result is true if either this
        // binding or the included toolbar still has work.
        return ((ImageTextRowBinding) this.toolbarLay).H();
    }
}
