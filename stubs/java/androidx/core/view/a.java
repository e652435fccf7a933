package androidx.core.view;

import android.view.View;

/**
 * Stands in for androidx.core's AccessibilityDelegateCompat.AccessibilityDelegateAdapter (package-private
 * in the library) under its shrunk name: a platform delegate that carries its compat delegate (a).
 */
public class a extends View.AccessibilityDelegate {
    public b_2 a;
}
