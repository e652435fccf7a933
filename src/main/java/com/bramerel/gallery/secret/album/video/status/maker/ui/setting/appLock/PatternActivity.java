/*
 * Shows a pattern entry screen backed by PreferenceStore, with optional fingerprint. Pattern input
 * goes to PatternSubmitHandler with 0, the cancel text to PatternBackListener and the forgot text
 * to SecurityQuestionListener. When fingerprint is enabled and prints are enrolled, a request
 * starts with FingerprintCallbackHandler and stays cancellable through fingerprintCancel until
 * onDestroy. This screen neither touches AppLockService state nor finishes its task on stop.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import app.applock.handlers.CapturedPhotoSaver;
import app.applock.handlers.PatternBackListener;
import app.applock.handlers.PatternSubmitHandler;
import app.applock.handlers.SecurityQuestionListener;
import app.applock.handlers.FingerprintCallbackHandler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selverex.PatternLockView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

public class PatternActivity extends BaseActivity {
    public int failCount = 0;
    public LinearLayout fingerprintLayout;
    public FingerprintManager fingerprintManager;
    private CancellationSignal fingerprintCancel;

    public final CapturedPhotoSaver lockListener = new CapturedPhotoSaver(this, 1);
    /**
     * This holds the application context, not this activity. It backs both PreferenceStore
     * instances and the fingerprint manager lookup.
     */
    public Context context;
    public PreferenceStore lockSettings;
    public PatternLockView patternView;
    public TextView forgotText,messageText,cancelText;
    public SurfaceView surfaceView;
    public AlertDialog.Builder dialogBuilder;
    public PreferenceStore settings;
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getApplicationContext();
        setContentView(2131558462);
        // lockSettings and settings are two separate PreferenceStore instances over the same
        // context. Only lockSettings is read here, to decide on fingerprint.
        this.lockSettings = new PreferenceStore(this.context);
        this.surfaceView = findViewById(2131363221);
        this.forgotText = findViewById(2131363413);
        this.cancelText = findViewById(2131363406);
        Button button = findViewById(2131362441);
        this.patternView = findViewById(2131362920);
        this.settings = new PreferenceStore(context);
        this.messageText = findViewById(2131363412);
        this.fingerprintLayout = findViewById(2131362415);
        cancelText.setOnClickListener(new PatternBackListener(this));
        this.fingerprintManager = (FingerprintManager) this.context.getSystemService(FINGERPRINT_SERVICE);
        // The same three-way choice as AppLockScreenActivity: enrolled prints start a request, no
        // enrolled prints opens security settings, and missing hardware leaves the layout visible
        // with nothing requested.
        if (this.lockSettings.isFingerprintEnabled()) {
            if (this.fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    this.fingerprintCancel = new CancellationSignal();
                    fingerprintManager.authenticate(null, this.fingerprintCancel, 0, new FingerprintCallbackHandler(this, 1), null);
                } else {
                    Intent settingsIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    startActivity(settingsIntent);
                }
            }
        } else {
            this.fingerprintLayout.setVisibility(View.GONE);
        }
        // PatternSubmitHandler gets 0 here and 1 in PatternResetActivity, so one handler type
        // serves both screens.
        this.patternView.I.add(new PatternSubmitHandler(this, 0));
        forgotText.setOnClickListener(new SecurityQuestionListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the pending fingerprint request so its callback does not reach a
        // destroyed activity.
        if (this.fingerprintCancel != null) {
            this.fingerprintCancel.cancel();
            this.fingerprintCancel = null;
        }
        super.onDestroy();
    }
}
