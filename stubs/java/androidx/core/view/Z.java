package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Stands in for androidx.core's ViewCompat under its shrunk name, with the members the shrunk code
 * calls; each does what the library's method does, through the public ViewCompat where it can.
 */
public final class Z {
    private Z() {
    }

    /** animate: the view's property animator. */
    public static ViewPropertyAnimatorCompat a(View view) {
        return ViewCompat.animate(view);
    }

    /** The view's platform accessibility delegate (readable from API 29). */
    public static View.AccessibilityDelegate d(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return view.getAccessibilityDelegate();
        }
        return null;
    }

    /** Tells accessibility services that the view's content changed in the given way. */
    public static void i(int changeType, View view) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService("accessibility");
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }

    /** onApplyWindowInsets. */
    public static WindowInsetsCompat j(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /**
     * performReceiveContent: offers the payload to the view; returns what the view did not consume,
     * null when it took all of it.
     */
    public static f_2 k(View view, f_2 payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.toCompat());
        return remaining == null ? null : payload;
    }

    /** setAccessibilityDelegate. */
    public static void o(View view, Object delegate) {
        ViewCompat.setAccessibilityDelegate(view, (AccessibilityDelegateCompat) delegate);
    }
}
