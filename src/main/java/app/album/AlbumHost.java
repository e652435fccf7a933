package app.album;

import app.confirm.ConfirmListener;
import app.passcode.PasscodeFragment;
import app.passcode.ui.PasscodeListener;

/**
 * One object for several callers, chosen by kind, as the merged class was. activity is the screen
 * or fragment it was built with; the video album's row listeners read it back.
 * Kind 24: the passcode pad of PasscodeFragment; a matching code is confirmed to the fragment's
 * listener, as the passcode dialog's own listener does.
 */
public final class AlbumHost implements PasscodeListener {
    public final Object activity;
    public final int kind;

    public AlbumHost(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String code) {
        if (kind == 24) {
            ConfirmListener listener = ((PasscodeFragment) activity).listener;
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /** The pad's action button: nothing is attached to it on these screens. */
    @Override
    public void onActionClick() {
    }
}
