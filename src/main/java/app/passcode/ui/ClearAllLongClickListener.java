/*
 * Long-press handler that clears all entered passcode input at once by removing every child of the
 * PasscodeView's container.
 */
package app.passcode.ui;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public final class ClearAllLongClickListener implements View.OnLongClickListener {

    public final PasscodeView passcodeView;

    public ClearAllLongClickListener(PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
    }

    @Override
    public final boolean onLongClick(View view) {
        PasscodeView passcodeView = this.passcodeView;
        if (passcodeView.passcodeContainer.getChildCount() > 0) {
            passcodeView.passcodeContainer.removeAllViews();
        }
        // Returning true consumes the long press, so no click follows it. This happens even when
        // the container was already empty.
        return true;
    }
}
