package androidx.customview.widget;

/**
 * Host access to ViewDragHelper's package-private setDragState, which the shrunk code's copy of
 * its settle runnable calls (the library's own runnable does the same).
 */
public final class ViewDragHelperAccess {
    private ViewDragHelperAccess() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
