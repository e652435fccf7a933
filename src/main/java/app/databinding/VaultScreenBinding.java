/*
 * Binds the vault screen: a content layout, a Lottie animation and an included toolbar_back row at
 * slot 3. Each pass sets the content visibility for bits 2 or 8 and the animation visibility for
 * bits 4 or 8, then always forwards to the toolbar binding. Both invalidateAll and
 * hasPendingBindings cover the toolbar too, so a pending toolbar change counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class VaultScreenBinding extends AnimatedContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Nine slots; the include entry places the toolbar_back layout's binding at slot 3 under
        // root slot 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"toolbar_back"},
                new int[]{3},
                new int[]{2131558784});
        VIEW_IDS = new SparseIntArray();
        // Five view ids go into slots 4 to 8; only slots 0 to 3 are kept as fields here.
        VIEW_IDS.put(2131363021, 4);
        VIEW_IDS.put(2131362265, 5);
        VIEW_IDS.put(2131362855, 6);
        VIEW_IDS.put(2131363007, 7);
        VIEW_IDS.put(2131362557, 8);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;

    public VaultScreenBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 9, INCLUDES, VIEW_IDS));
    }

    private VaultScreenBinding(View rootView, Object[] views) {
        // Slot 1 is the animation view and slot 3 is the included toolbar binding; the content
        // layout comes from slot 2.
        super(null, rootView, (LottieAnimationView) views[1], (ImageTextRowBinding) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) views[2];
        this.contentLayout.setTag(null);
        this.animationView.setTag(null);
        // The toolbar binding is registered as a child before invalidateAll runs, so that the
        // first invalidation reaches it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mask;
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        // the bound Boolean values are null here, which unboxes to false
        int flags = 0;
        // 0xA is bit 2 or bit 8; after invalidateAll the mask is 8, and 8 & 0xA = 8, so the
        // content layout becomes GONE because the value is false.
        if ((mask & 0xAL) != 0L) {
            boolean contentShown = safeUnbox((Boolean) null);
            if ((mask & 0xAL) != 0L) {
                mask |= contentShown ? 32L : 16L;
            }
            flags = contentShown ? View.VISIBLE : View.GONE;
        }
        int animationVisibility = 0;
        // 0xC is bit 4 or bit 8, so the same mask of 8 also sets the animation view to GONE.
        if ((mask & 0xCL) != 0L) {
            boolean showAnimation = safeUnbox((Boolean) null);
            if ((mask & 0xCL) != 0L) {
                mask |= showAnimation ? 128L : 64L;
            }
            animationVisibility = showAnimation ? View.VISIBLE : View.GONE;
        }
        if ((mask & 0xAL) != 0L) {
            this.contentLayout.setVisibility(flags);
        }
        if ((mask & 0xCL) != 0L) {
            this.animationView.setVisibility(animationVisibility);
        }
        // Runs on every pass, even when no bit of this binding is set, so the toolbar can catch up
        // on its own changes.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the toolbar is asked only when this
            // binding has nothing pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The toolbar binding is invalidated before this binding's requestRebind call, so both are
        // marked when the pass runs.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
