package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * appcompat's tint colour-filter helpers under the short names the app calls: b is the default
 * tint mode (SRC_IN), c(color, mode) the cached ResourceManagerInternal.getPorterDuffColorFilter.
 */
public final class w_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private w_2() {
    }

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
