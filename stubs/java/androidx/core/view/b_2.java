package androidx.core.view;

import android.view.View;

/**
 * androidx.core's AccessibilityDelegateCompat under its shrunk name: a compat delegate, empty or
 * wrapping a platform delegate.
 */
public class b_2 extends AccessibilityDelegateCompat {
    public b_2() {
        super();
    }

    public b_2(View.AccessibilityDelegate delegate) {
        super(delegate);
    }
}
