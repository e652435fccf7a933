/*
 * Passes a click on to the PasscodeView's listener as onActionClick. When no listener is set the
 * click is ignored, so the view can be clicked safely before one is registered.
 */
package app.passcode.ui;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public final class CallbackClickListener implements View.OnClickListener {

    public final PasscodeView passcodeView;

    public CallbackClickListener(PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
    }

    @Override
    public void onClick(View view) {
        PasscodeListener listener = this.passcodeView.listener;
        if (listener != null) {
            listener.onActionClick();
        }
    }
}
