/*
 * Binds a layout that holds a header, an ImageView and a banner layout, and keeps them in step
 * through a field of dirty bits. The constructor casts the views out of the bindings array,
 * creates the click listener, then calls I(), which marks bit 8 as pending. E() takes and clears
 * the pending bits: on bit 1 or 8 it hides newText and proBanner, and on bit 8 it attaches the
 * listener to the header. H() reports whether any bit is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import app.callback.OnClickHandler;

public final class ClickableItemBinding extends ToolbarBinding implements OnClickHandler {
    public final ClickListener mTitleHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's call to I() replaces it with 8.
     */
    public long dirtyFlags = -1L;
    public final ImageView newText;
    public final ConstraintLayout proBanner;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public ClickableItemBinding(View root) {
        this(root, Y.f_2.K(root, 5, null, VIEW_ID_MAP));
    }

    private ClickableItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.newText = (ImageView) bindings[2];
        this.newText.setTag(null);
        this.proBanner = (ConstraintLayout) bindings[3];
        this.proBanner.setTag(null);
        ((ConstraintLayout) this.header).setTag(null);
        N(root);
        // Built before I() marks the binding dirty, so a later pass of E() that carries bit 8
        // finds the listener in place.
        this.mTitleHandlerOnClickAndroidViewViewOnClickListener = new ClickListener(this, 1);
        I();
    }

    static {
        VIEW_ID_MAP.put(2131362538, 4);
    }

    @Override
    public final void E() {
        long j;
        int emptyVisibility;
        int bannerVisibility;
        synchronized (this) {
            // The snapshot and reset take the same lock as I() and H(), so a bit set meanwhile
            // lands either in this pass or in the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 9) != 0) {
            if ((j & 9) != 0) {
                j |= 16;
            }
            if ((j & 9) != 0) {
                j |= 64;
            }
            // With bit 1 or 8 pending, both views get 8 (View.GONE); for example, right after I()
            // the flags are 8, and 8 & 9 = 8, so both are hidden.
            emptyVisibility = 8;
            bannerVisibility = 8;
        } else {
            emptyVisibility = 0;
            bannerVisibility = 0;
        }
        if ((j & 9) != 0) {
            this.newText.setVisibility(emptyVisibility);
            this.proBanner.setVisibility(bannerVisibility);
        }
        // The listener is attached on passes that carry bit 8, the bit that I() sets.
        if ((j & 8) != 0) {
            ((ConstraintLayout) this.header).setOnClickListener(this.mTitleHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int _handlerArg, View _androidViewView) {
    }
}
