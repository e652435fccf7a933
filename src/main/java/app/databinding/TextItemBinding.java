/*
 * Binds a single title view inside a ConstraintLayout, built either from ready views or from an
 * inflated root. Only the second constructor sets dirtyFlags and calls I(), which sets bit 4. E()
 * then clears the bits and, on bit 1 or 4, hands null to the title through the static s call. H()
 * reports whether any bit is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextItemBinding extends Y.f_2 {
    // 0 when built from given views, 1 when built from an inflated layout
    public final int variant;
    public final TextView title;
    public long dirtyFlags;

    /**
     * Leaves dirtyFlags at 0 and does not call I(), so nothing is pending after this constructor.
     */
    public TextItemBinding(androidx.databinding.DataBindingComponent component, View root, TextView title) {
        super(component, root, 0);
        this.variant = 0;
        this.title = title;
    }

    public TextItemBinding(View root) {
        this(root, Y.f_2.K(root, 2, null, null));
    }

    private TextItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.variant = 1;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        N(root);
        I();
    }

    @Override
    public final void E() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 comes from I(), so a newly inflated binding takes this branch on its first pass.
        if ((flags & 5L) != 0L) {
            u6.l.s(this.title, null);
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
