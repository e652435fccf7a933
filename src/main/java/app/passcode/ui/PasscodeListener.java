/*
 * Callbacks from the passcode UI: onSuccess receives a string, and onActionClick is called for the
 * action button.
 */
package app.passcode.ui;

public interface PasscodeListener {
    void onSuccess(String str);

    void onActionClick();
}
