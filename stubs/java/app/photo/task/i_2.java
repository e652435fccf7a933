package app.photo.task;

import android.content.Context;

/**
 * Stands in for appcompat's SupportActionModeWrapper.CallbackWrapper under its shrunk name: the
 * platform callback (a), the context (b), one wrapper per support action mode (c) and per menu (d);
 * d(mode) gives the platform action mode for a support one.
 */
public class i_2 {
    public Object a;
    public Context b;
    public final java.util.ArrayList<Object> c = new java.util.ArrayList<>();
    public androidx.collection.SimpleArrayMap<android.view.Menu, android.view.Menu> d = new androidx.collection.SimpleArrayMap<>();

    public android.view.ActionMode d(androidx.appcompat.view.ActionMode mode) {
        return null;
    }
}
