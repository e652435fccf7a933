/*
 * Header binding with no bound variables: the two viewIdMap entries are its only static data, and
 * the constructor only forwards to ToolbarBinding. invalidateAll sets bit 1, and
 * hasPendingBindings reports true until the next executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class HeaderBinding extends ToolbarBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(0x7f0a0131, 1);
        viewIdMap.put(0x7f0a0656, 2);
    }


    // fields
    public long dirtyFlags;


    public HeaderBinding(DataBindingComponent bindingComponent, View root, View contentView) {
        // Neither sets dirtyFlags nor calls invalidateAll, so a new instance starts with nothing
        // pending.
        super(bindingComponent, root, contentView);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0b1L;
        }
        this.requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

}
