package androidx.appcompat.widget;

import android.widget.PopupWindow;

/**
 * Stands in for PopupMenu's dismiss listener under its shrunk name: hears the popup close.
 */
public class S0_2 implements PopupWindow.OnDismissListener {
    public final Object owner;

    public S0_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }
}
