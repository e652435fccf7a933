/*
 * Backspace-style click handler that removes the last child view from the PasscodeView's
 * container.
 */
package app.passcode.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public final class RemoveLastClickListener implements View.OnClickListener {

    public final PasscodeView passcodeView;

    public RemoveLastClickListener(PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
    }

    @Override
    public void onClick(View view) {
        PasscodeView passcodeView = this.passcodeView;
        int childCount = passcodeView.passcodeContainer.getChildCount();
        // The count check stops an empty container from calling removeViewAt(-1). For example,
        // with 4 children the child at index 3 is removed.
        if (childCount > 0) {
            ViewGroup container = passcodeView.passcodeContainer;
            container.removeViewAt(childCount - 1);
        }
    }
}
