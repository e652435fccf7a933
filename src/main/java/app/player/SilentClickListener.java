/*
 * Click listener that ignores every click; its handler is empty.
 */
package app.player;

import android.view.View;

public final class SilentClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
