/*
 * Concrete binding for the content screen that adds only dirty-bit bookkeeping to ContentBinding.
 * It keeps no bound variables, so E() just clears the flags without touching any view. I() sets
 * bit 1, and H() returns true until a pass of E() clears it. The static block fills VIEW_ID_MAP
 * when the class is first loaded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class MainContentBinding extends ContentBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at 0, and this constructor does not call I(), so H() returns false until I() is
     * called.
     */
    public long dirtyFlags;

    /**
     * Takes every view the caller has already found and forwards them unchanged, so no view lookup
     * happens here.
     */
    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout adContainer, ImageView btnBack, ImageView btnShare, ImageView btnSlideShow, ViewPager content, ConstraintLayout emptyMessageLayout, ImageView folderIcon, ConstraintLayout fullContentLayout, ImageView ivContentMoreOptions, ImageView ivContentPreview, ImageView ivRemoveAds, TextView nameTv, ConstraintLayout topBarLayout) {
        super(bindingComponent, root, adContainer, btnBack, btnShare, btnSlideShow, content, emptyMessageLayout, folderIcon, fullContentLayout, ivContentMoreOptions, ivContentPreview, ivRemoveAds, nameTv, topBarLayout);
    }

    static {
        VIEW_ID_MAP.put(2131362992, 1);
        VIEW_ID_MAP.put(2131363337, 2);
        VIEW_ID_MAP.put(2131362524, 3);
        VIEW_ID_MAP.put(2131363328, 4);
        VIEW_ID_MAP.put(2131362786, 5);
        VIEW_ID_MAP.put(2131362046, 6);
        VIEW_ID_MAP.put(2131363157, 7);
        VIEW_ID_MAP.put(2131362318, 8);
        VIEW_ID_MAP.put(2131362265, 9);
        VIEW_ID_MAP.put(2131363126, 10);
        VIEW_ID_MAP.put(2131363155, 11);
        VIEW_ID_MAP.put(2131363156, 12);
        VIEW_ID_MAP.put(2131363212, 13);
    }

    @Override
    public final void E() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, because with no variables there
            // is nothing to recompute.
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
