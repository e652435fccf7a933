/*
 * Concrete pager-screen binding that adds only dirty-bit bookkeeping. I() sets bit 1, E() clears
 * the flags without touching any view, and H() reports whether a bit is pending. The constructor
 * forwards the caller's views and does not call I(), so the flags start at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerContentBinding extends PagerBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public PagerContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView home, ImageView ivDownload, ImageView ivLike, ViewPager2 pager) {
        super(bindingComponent, root, home, ivDownload, ivLike, pager);
    }

    static {
        VIEW_ID_MAP.put(2131363487, 1);
        VIEW_ID_MAP.put(2131362539, 2);
        VIEW_ID_MAP.put(2131362548, 3);
        VIEW_ID_MAP.put(2131362540, 4);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
