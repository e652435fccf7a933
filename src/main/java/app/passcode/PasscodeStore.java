package app.passcode;

/**
 * The screen that opened the passcode dialog (PasscodeDialogFragment.instance): told when the
 * passcode was entered right, it opens the vault and dismisses the dialog.
 */
public interface PasscodeStore {
    void onPasscodeChanged();
}
