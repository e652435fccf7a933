package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stands in for WindowInsetsControllerCompat's API 30 implementation under its shrunk name: the
 * view (c) and the platform WindowInsetsController (d) it drives.
 */
public final class D_2 {
    public View c;
    public WindowInsetsController d;
    public final int kind;

    public D_2(Object owner, int kind) {
        this.kind = kind;
    }
}
