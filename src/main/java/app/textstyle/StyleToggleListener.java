/*
 * Handles switch changes for three kinds of target chosen by mode. target is cast per mode, so it
 * must be an EditorSession for modes 0 and 1 and a ProtectActivity for any other mode. Mode 0
 * turns the preview background on or off, and mode 1 toggles full-width layout. The default mode
 * allows the fingerprint lock only for premium users, and only when fingerprint hardware is
 * present and at least one finger is enrolled. Each refusal unchecks the switch, which calls this
 * listener again with isChecked false.
 */
package app.textstyle;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.applock.handlers.FingerprintCallbackHandler;
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity;

public final class StyleToggleListener implements CompoundButton.OnCheckedChangeListener {
    public StyleToggleListener(Object obj, int mode) {
        this.mode=mode;
        this.target =obj;
    }


    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                EditorSession editorActivity = (EditorSession) this.target;
                // Turning the background off also resets the layout to wrap_content both ways
                // (-2), which drops any full-width setting from mode 1.
                if (!isChecked) {
                    editorActivity.style.backgroundEnabled=(false);
                    editorActivity.previewText.setBackgroundResource(0);
                    editorActivity.previewText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    return;
                } else if (editorActivity.backgroundSwitch.isPressed() || editorActivity.style.backgroundEnabled) {
                    editorActivity.style.backgroundEnabled=(true);
                    editorActivity.refresh();
                    return;
                } else {
                    // Undoes a programmatic check. setChecked(false) calls this listener again
                    // with isChecked false, which clears the background before the lines below
                    // run.
                    editorActivity.backgroundSwitch.setChecked(false);
                    editorActivity.style.backgroundEnabled=(false);
                    editorActivity.refresh();
                    return;
                }
            case 1:
                EditorSession editorActivity2 = (EditorSession) this.target;
                if (isChecked) {
                    // -1 fills the parent's width (MATCH_PARENT), while the height stays
                    // wrap_content.
                    editorActivity2.previewText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                } else {
                    editorActivity2.previewText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                }
                // Saved after the layout change, for either state of the switch.
                editorActivity2.style.fullWidth=(isChecked);
                return;
            default:
                ProtectActivity editappsActivity = (ProtectActivity) this.target;
                if (isChecked) {
                    // Non-premium users get the switch turned back off and are sent to
                    // BillingActivity.
                    if (editappsActivity.lockHelper.getAdConfig().isPremium()) {
                        // Once the fingerprint is confirmed, checking the switch just re-enables
                        // it without a new scan.
                        if (!editappsActivity.appLockPrefs.isFingerprintConfirmed()) {
                            editappsActivity.fingerprintManager = (FingerprintManager) editappsActivity.context.getSystemService("fingerprint");
                            FingerprintManager fingerprintManager = editappsActivity.fingerprintManager;
                            if (fingerprintManager != null) {
                                if (!fingerprintManager.isHardwareDetected()) {
                                    // Unchecking from code calls this listener again with false,
                                    // which also stores fingerprint as disabled.
                                    editappsActivity.lockSwitch.setChecked(false);
                                    return;
                                } else if (!editappsActivity.fingerprintManager.hasEnrolledFingerprints()) {
                                    editappsActivity.lockSwitch.setChecked(false);
                                    editappsActivity.appLockPrefs.setFingerprintEnabled(false);
                                    editappsActivity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                                    return;
                                } else {
                                    // Shows the container and starts a scan; the outcome is
                                    // handled by FingerprintCallbackHandler.
                                    editappsActivity.container.setVisibility(View.VISIBLE);
                                    editappsActivity.fingerprintManager.authenticate(null, null, 0, new FingerprintCallbackHandler(editappsActivity, 2), null);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            editappsActivity.appLockPrefs.setFingerprintEnabled(true);
                            return;
                        }
                    } else {
                        editappsActivity.lockSwitch.setChecked(false);
                        editappsActivity.startActivity(new Intent(editappsActivity.context, BillingActivity.class));
                        return;
                    }
                } else {
                    // Turning the switch off always disables the fingerprint setting, whatever the
                    // premium state.
                    editappsActivity.appLockPrefs.setFingerprintEnabled(false);
                    break;
                }
        }
    }
    public final Object target;
    public final int mode;
}
