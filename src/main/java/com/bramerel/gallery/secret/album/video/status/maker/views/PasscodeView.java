package com.bramerel.gallery.secret.album.video.status.maker.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.applock.handlers.CapturedPhotoSaver;
import app.applock.handlers.FingerprintCallbackHandler;
import app.passcode.ui.CallbackClickListener;
import app.passcode.ui.CircleView;
import app.passcode.ui.ClearAllLongClickListener;
import app.passcode.ui.PasscodeListener;
import app.passcode.ui.RemoveLastClickListener;

import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import java.io.IOException;

/**
 * A four-digit passcode pad. With a passcode set (setPasscode) it checks what is typed and calls
 * listener.onSuccess on a match; a fingerprint, when enabled, unlocks too, and after repeated wrong
 * codes the front camera takes an intruder photo when that setting is on. With no passcode set the
 * user types a new code twice; it is saved as the lock code and passed to onSuccess.
 * passcodeContainer holds one dot per typed digit, each dot carrying its digit as its tag.
 */
public class PasscodeView extends FrameLayout {
    public static int defaultState;
    public static final int LENGTH = 4;

    public PasscodeListener listener;
    public final TextView messageText;
    public final LinearLayout passcodeContainer;
    public final Button actionButton;
    public final SurfaceView surfaceView;
    public final PreferenceStore settings;
    public String passcode;
    public String firstEntry;
    public int failCount;
    public CancellationSignal fingerprintSignal;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.settings = new PreferenceStore(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.surfaceView = new SurfaceView(context);
        column.addView(this.surfaceView, new LinearLayout.LayoutParams(1, 1));
        this.messageText = new TextView(context);
        this.messageText.setGravity(Gravity.CENTER);
        this.messageText.setTextSize(18f);
        column.addView(this.messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.passcodeContainer = new LinearLayout(context);
        this.passcodeContainer.setGravity(Gravity.CENTER);
        column.addView(this.passcodeContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232b"};
        Button action = null;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density)));
            for (int col = 0; col < 3; col++) {
                String key = keys[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                if (row == 3 && col == 0) {
                    button.setText("Forgot?");
                    button.setOnClickListener(new CallbackClickListener(this));
                    action = button;
                } else if (row == 3 && col == 2) {
                    button.setOnClickListener(new RemoveLastClickListener(this));
                    button.setOnLongClickListener(new ClearAllLongClickListener(this));
                } else {
                    button.setOnClickListener(view -> addDigit(key));
                }
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        this.actionButton = action;
        reset();
    }

    /** The code to check against; null or empty lets the user choose a new one. */
    public void setPasscode(String passcode) {
        this.passcode = passcode == null || passcode.isEmpty() ? null : passcode;
        reset();
        startFingerprint();
    }

    /** Clears what was typed and shows the prompt for the current step. */
    public void reset() {
        this.passcodeContainer.removeAllViews();
        if (this.passcode != null) {
            this.messageText.setText("Enter passcode");
        } else {
            this.messageText.setText(this.firstEntry == null ? "Set a new passcode" : "Confirm passcode");
        }
        this.actionButton.setVisibility(this.passcode != null ? View.VISIBLE : View.INVISIBLE);
    }

    public void addDigit(String digit) {
        if (this.passcodeContainer.getChildCount() >= LENGTH) {
            return;
        }
        CircleView dot = new CircleView(getContext());
        dot.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(Color.DKGRAY);
        dot.setTag(digit);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        this.passcodeContainer.addView(dot, params);
        if (this.passcodeContainer.getChildCount() == LENGTH) {
            StringBuilder typed = new StringBuilder();
            for (int i = 0; i < LENGTH; i++) {
                typed.append(this.passcodeContainer.getChildAt(i).getTag());
            }
            onCodeEntered(typed.toString());
        }
    }

    public void onCodeEntered(String code) {
        if (this.passcode == null) {
            if (this.firstEntry == null) {
                this.firstEntry = code;
                reset();
            } else if (this.firstEntry.equals(code)) {
                this.settings.editor.putString("APPLOCKPASSWORD", code).commit();
                this.passcode = code;
                this.firstEntry = null;
                if (this.listener != null) {
                    this.listener.onSuccess(code);
                }
            } else {
                this.firstEntry = null;
                reset();
                this.messageText.setText("Passcodes did not match, set a new passcode");
            }
            return;
        }
        if (this.passcode.equals(code)) {
            this.failCount = 0;
            stopFingerprint();
            if (this.listener != null) {
                this.listener.onSuccess(code);
            }
            return;
        }
        reset();
        this.messageText.setText("Wrong passcode, try again");
        if (this.settings.preferences.getBoolean("IsintruderEnabled", false)) {
            if (this.failCount > 2) {
                takeIntruderPhoto();
            } else {
                this.failCount++;
            }
        }
    }

    /** Takes a photo with the front camera; CapturedPhotoSaver stores it in the gallery. */
    public void takeIntruderPhoto() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int front = -1;
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = id;
                break;
            }
        }
        if (front < 0) {
            return;
        }
        Camera camera = null;
        try {
            camera = Camera.open(front);
            camera.setPreviewDisplay(this.surfaceView.getHolder());
            camera.startPreview();
            camera.takePicture(null, null, new CapturedPhotoSaver(this, 2));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
        }
    }

    /** Listens for an enrolled fingerprint when the user turned fingerprint unlock on. */
    public void startFingerprint() {
        if (this.passcode == null || !this.settings.isFingerprintEnabled()) {
            return;
        }
        FingerprintManager manager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
            stopFingerprint();
            this.fingerprintSignal = new CancellationSignal();
            manager.authenticate(null, this.fingerprintSignal, 0, new FingerprintCallbackHandler(this, 3), null);
        }
    }

    public void stopFingerprint() {
        if (this.fingerprintSignal != null) {
            this.fingerprintSignal.cancel();
            this.fingerprintSignal = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFingerprint();
        super.onDetachedFromWindow();
    }
}
