/*
 * Dialog click listener that stores a kind code and takes no action on click: onClick only copies
 * the code into a local, and each of the eight private handlers has an empty body.
 */
package gallery.ui.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once by the constructor; no shown method branches on it.
     */
    public final int code;

    public NoOpClickListener(int kind) {
        this.code = kind;
    }

    private void onFirstKindClick(DialogInterface dialog, int which) {
    }

    private void onSecondKindClick(DialogInterface dialog, int which) {
    }

    private void onThirdKindClick(DialogInterface dialog, int which) {
    }

    private void onFourthKindClick(DialogInterface dialog, int which) {
    }

    private void onFifthKindClick(DialogInterface dialog, int which) {
    }

    private void onSixthKindClick(DialogInterface dialog, int which) {
    }

    private void onSeventhKindClick(DialogInterface dialog, int which) {
    }

    private void onEighthKindClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = code;
    }
}
