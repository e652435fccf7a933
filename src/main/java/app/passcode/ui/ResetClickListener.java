/*
 * Click handler that calls reset on its PasscodeView. The state being reset belongs to that view.
 */
package app.passcode.ui;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public final class ResetClickListener implements View.OnClickListener {

    public final PasscodeView passcodeView;

    public ResetClickListener(PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
    }

    @Override
    public void onClick(View view) {
        int i = PasscodeView.defaultState;
        this.passcodeView.reset();
    }
}
