package app.confirm;

/**
 * A screen that the passcode dialog reports a confirmed passcode to. Screens that take no action
 * on confirm need not implement it.
 */
public interface ConfirmListener {
    default void onConfirm() {
    }
}
