package bindings;

import android.view.View;

/** The view-binding lookup, called as findChildView(id, root): a child of root with that id, or null. */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static View findChildView(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
