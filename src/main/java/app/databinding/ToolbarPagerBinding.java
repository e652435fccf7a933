/*
 * Binding for a screen with two images, a RecyclerView and an included toolbar, adding dirty-bit
 * bookkeeping on top of DualImageRowBinding. It keeps no variables, so E() clears its own flags
 * and then hands off to the toolbar binding's F(). I() sets bit 2 and resets the toolbar as well,
 * and H() is true while either binding has pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarPagerBinding extends DualImageRowBinding {
    public static final I1.f_2 INCLUDES = new I1.f_2(6);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    /**
     * Does not call I(), so this binding's own flags start at 0.
     */
    public ToolbarPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView firstImage, ImageView secondImage, RecyclerView recyclerView, ImageTextRowBinding toolbar) {
        super(bindingComponent, root, firstImage, secondImage, recyclerView, toolbar);
    }

    static {
        // Declares one include named toolbar_back at slot 1.
        INCLUDES.F(new String[]{"toolbar_back"}, new int[]{1}, new int[]{2131558784});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131363039, 2);
        VIEW_ID_MAP.put(2131362538, 3);
        VIEW_ID_MAP.put(2131362296, 4);
        VIEW_ID_MAP.put(2131362992, 5);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.header.F();
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.header.I();
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.header.H();
    }
}
