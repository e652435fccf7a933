package app.applock.handlers;

import android.app.Service;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import app.task2.TaskRunner;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import notification.NotificationHelper;

public final class FingerprintCallbackHandler extends FingerprintManager.AuthenticationCallback {

    public final int mode;
    public final KeyEvent.Callback host;

    public FingerprintCallbackHandler(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        switch (mode) {
            case 1: {
                super.onAuthenticationHelp(helpMsgId, helpString);
                ((PatternActivity) host).messageText.setText(helpString.toString());
                return;
            }
            case 2: {
                super.onAuthenticationHelp(helpMsgId, helpString);
                ProtectActivity act = (ProtectActivity) host;
                act.infoText.setText(helpString.toString());
                String finalHelpString = helpString.toString();
                act.runOnUiThread(new TaskRunner(2, act, finalHelpString));
                return;
            }
            case 3: {
                super.onAuthenticationHelp(helpMsgId, helpString);
                ((PasscodeView) host).messageText.setText(helpString.toString());
                return;
            }
            default: {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        switch (mode) {
            case 0: {
                super.onAuthenticationFailed();
                ((AppLockScreenActivity) host).statusText.setText("Fingerprint didn't match");
                return;
            }
            case 2: {
                super.onAuthenticationFailed();
                ProtectActivity act = (ProtectActivity) host;
                act.lockSwitch.setChecked(false);
                act.infoText.setText("Authentication failed");
                act.appLockPrefs.setFingerprintEnabled(false);
                act.runOnUiThread(new TaskRunner(2, act, "not recognized"));
                return;
            }
            case 3: {
                super.onAuthenticationFailed();
                ((PasscodeView) host).messageText.setText("Fingerprint didn't match");
                return;
            }
            default: {
                super.onAuthenticationFailed();
            }
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (mode) {
            case 0: {
                super.onAuthenticationError(errorCode, errString);
                ((AppLockScreenActivity) host).statusText.setText(errString.toString());
                return;
            }
            case 1: {
                super.onAuthenticationError(errorCode, errString);
                if (errorCode != 5) {
                    ((PatternActivity) host).messageText.setText(errString.toString());
                }
                return;
            }
            case 2: {
                super.onAuthenticationError(errorCode, errString);
                ProtectActivity act = (ProtectActivity) host;
                act.infoText.setText(errString.toString());
                act.lockSwitch.setChecked(false);
                act.appLockPrefs.setFingerprintEnabled(false);
                String msg = errString.toString();
                act.runOnUiThread(new TaskRunner(2, act, msg));
                return;
            }
            default: {
                super.onAuthenticationError(errorCode, errString);
                ((PasscodeView) host).messageText.setText(errString.toString());
            }
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        switch (mode) {
            case 0: {
                super.onAuthenticationSucceeded(result);
                AppLockScreenActivity a = (AppLockScreenActivity) host;
                a.clearOnStop = false;
                a.finishAffinity();
                return;
            }
            case 1: {
                super.onAuthenticationSucceeded(result);
                PatternActivity p = (PatternActivity) host;
                if (p.lockSettings.preferences.getBoolean("IsVibrationEnabledPattern", false)) {
                    Vibrator vibrator = (Vibrator) p.getSystemService(Service.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(NotificationHelper.vibrationEffect());
                    } else {
                        vibrator.vibrate(500);
                    }
                }
                p.startActivity(new Intent(p.context, VaultSelectedVaultActivity.class));
                p.finish();
                return;
            }
            case 2: {
                super.onAuthenticationSucceeded(result);
                ProtectActivity act = (ProtectActivity) host;
                act.lockSwitch.setChecked(true);
                act.container.setVisibility(View.GONE);
                act.infoText.setVisibility(View.GONE);
                act.appLockPrefs.setFingerprintEnabled(true);
                act.runOnUiThread(new TaskRunner(2, act, "Success !"));
                return;
            }
            default: {
                super.onAuthenticationSucceeded(result);
                ((PasscodeView) host).listener.onSuccess("Successful authentication");
            }
        }
    }
}
