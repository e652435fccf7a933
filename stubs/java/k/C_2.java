package k;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stands in for appcompat's AppCompatDelegateImpl under its shrunk name, with what its action mode
 * wrapper reads (the fields are private in the library): the action mode popup (O) and the runnable
 * that shows it (P), the window (q), the action mode view (N_3) and its fade (Q), the app's callback
 * (y), the current action mode (M_2) and the sub-decor (S); F() refreshes the status guard.
 */
public class C_2 {
    public PopupWindow O;
    public Runnable P;
    public Window q;
    public View N_3;
    public ViewPropertyAnimatorCompat Q;
    public AppCompatCallback y;
    public ActionMode M_2;
    public ViewGroup S;

    public void F() {
    }
}
