package androidx.core.view;

import android.view.View;

/**
 * Stands in for a shrunk androidx.core view helper: c asks for the window insets to be applied
 * again (ViewCompat.requestApplyInsets).
 */
public final class K_2 {
    private K_2() {
    }

    public static void c(View view) {
        if (view != null) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
