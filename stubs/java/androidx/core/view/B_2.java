package androidx.core.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stands in for androidx.core's soft keyboard controller runnable under its shrunk name: kind 0
 * shows the soft input for the focused view.
 */
public final class B_2 implements Runnable {
    public final View view;
    public final int kind;

    public B_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }
}
