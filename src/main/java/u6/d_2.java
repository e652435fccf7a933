package u6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Static holder: o and p are the hash helpers (seed * 37 + hash), i is ViewBindings.findChildViewById. */
public final class d_2 {

    private d_2() {
    }

    public static int o(int seed, int hashcode) {
        return seed * 37 + hashcode;
    }

    public static int p(int seed, Object obj) {
        return o(seed, obj != null ? obj.hashCode() : 0);
    }

    public static <T extends View> T i(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
