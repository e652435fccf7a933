/*
 * Dismiss listener for a MediaOptionsDialog. When the menu closes, it calls the dismiss target's
 * onDismissed, unless add to list set added or no target was given.
 */
package app.hide.media;

import android.content.DialogInterface;

public final class MenuDismissListener implements DialogInterface.OnDismissListener {

    public final MediaOptionsDialog menu;

    public MenuDismissListener(MediaOptionsDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (menu.dismissTarget != null && !menu.added) {
            ((DismissCallback) menu.dismissTarget).onDismissed();
        }
    }
}
