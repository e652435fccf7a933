package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * appcompat's ThemeUtils under the short names the app's drawable-tint code calls: the state sets
 * (b disabled, c focused, d pressed, e checked, f empty) and the theme colour getters.
 */
public final class c1_2 {
    public static final int[] b = ThemeUtils.DISABLED_STATE_SET;
    public static final int[] c = ThemeUtils.FOCUSED_STATE_SET;
    public static final int[] d = ThemeUtils.PRESSED_STATE_SET;
    public static final int[] e = ThemeUtils.CHECKED_STATE_SET;
    public static final int[] f = ThemeUtils.EMPTY_STATE_SET;

    private c1_2() {
    }

    /** getDisabledThemeAttrColor */
    public static int b(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    /** getThemeAttrColor */
    public static int c(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    /** getThemeAttrColorStateList */
    public static ColorStateList d(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
