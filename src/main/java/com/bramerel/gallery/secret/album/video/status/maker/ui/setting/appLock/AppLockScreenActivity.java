/*
 * Shows the unlock screen in front of a locked app. onCreate picks the UI from the AppLockType
 * preference: type 1, which is also the default when the key is unset, adds a PasscodeView seeded
 * with the stored passcode. Any other value inflates a pattern layout with fingerprint, status
 * text and a forgot link. The static AppLockService.currentPackage and previousPackage are cleared
 * on back and on stop. On stop they are skipped once if clearOnStop was set false beforehand. Any
 * pending fingerprint request is cancelled in onDestroy.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import app.applock.handlers.CapturedPhotoSaver;
import app.applock.handlers.AppLockHomeListener;
import app.applock.handlers.AppLockPatternListener;
import app.applock.handlers.FingerprintCallbackHandler;
import app.cache.TypedDelegate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selverex.PatternLockView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public class AppLockScreenActivity extends BaseActivity {

    public AppLockScreenActivity activity;
    /**
     * When false, the next onStop leaves the static package fields untouched and sets this back to
     * true, so the skip applies to one stop only.
     */
    public boolean clearOnStop = true;
    public FrameLayout container;
    public int attempts = 0;
    public FingerprintManager fingerprintManager;
    public LinearLayout fingerprintLayout;
    public PreferenceStore settings;
    public TextView statusText;
    public SurfaceView surfaceView;
    private CancellationSignal cancellationSignal;

    public final CapturedPhotoSaver listener = new CapturedPhotoSaver(this, 0);

    @Override
    public final void onBackPressed() {
        // Clears the package state that AppLockService holds statically, finishes every activity
        // in this task and opens the home screen. Back therefore leads home rather than to the
        // locked app.
        AppLockService.currentPackage = "";
        AppLockService.previousPackage = "";
        finishAffinity();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        super.onBackPressed();
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        activity = this;
        this.settings = new PreferenceStore(this);
        this.container = findViewById(2131362429);
        // Returning early on the passcode path means patternView, fingerprintLayout, surfaceView
        // and cancellationSignal are never set, so they stay null there.
        if (this.settings.prefs.getInt("AppLockType", 1) == 1) {
            PasscodeView passcodeView = new PasscodeView(activity, null);
            passcodeView.setPasscode(this.settings.getPasscode());
            passcodeView.listener = new TypedDelegate(this, 11);
            container.addView(passcodeView);
            return;
        }
        LayoutInflater layoutInflaterUserFG = LayoutInflater.from(this.activity);
        @SuppressLint("ResourceType") ViewGroup viewGroupUserFG = null;
        // The layout is inflated with no parent. container.addView below then attaches it with
        // default layout params.
        View view = layoutInflaterUserFG.inflate(2131558745, viewGroupUserFG);
        PatternLockView patternView = view.findViewById(2131362920);
        this.fingerprintLayout = view.findViewById(2131362415);
        this.surfaceView = view.findViewById(2131363221);
        this.fingerprintManager = (FingerprintManager) activity.getSystemService(FINGERPRINT_SERVICE);
        // With the setting on and hardware present, enrolled prints start a fingerprint request,
        // and no enrolled prints opens security settings instead. With the setting on but no
        // hardware or no manager, the fingerprint layout stays visible and nothing is requested.
        if (settings.isFingerprintEnabled()) {
            if (this.fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    this.cancellationSignal = new CancellationSignal();
                    // The signal is kept in a field so onDestroy can cancel the request.
                    fingerprintManager.authenticate(null, this.cancellationSignal, 0, new FingerprintCallbackHandler(this, 0), null);
                } else {
                    Intent settingsIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    startActivity(settingsIntent);
                }
            }
        } else {
            this.fingerprintLayout.setVisibility(View.GONE);
        }
        TextView forgotText = view.findViewById(2131363413);
        this.statusText = view.findViewById(2131363412);
        patternView.I.add(new AppLockPatternListener(this, patternView));
        forgotText.setOnClickListener(new AppLockHomeListener(this));
        container.addView(view);
    }

    @Override
    public final void onStop() {
        // Any stop, such as switching away or turning the screen off, finishes the whole task and
        // removes it from recents. The lock screen must therefore be launched afresh the next time
        // it is needed.
        if (this.clearOnStop) {
            AppLockService.currentPackage = "";
            AppLockService.previousPackage = "";
        } else {
            this.clearOnStop = true;
        }
        finishAffinity();
        finishAndRemoveTask();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The signal is null on the passcode path, or when no fingerprint request was started.
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
        super.onDestroy();
    }

}
