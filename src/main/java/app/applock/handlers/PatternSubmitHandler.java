package app.applock.handlers;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.widget.Toast;

import com.selverex.PatternLockView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternResetActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;

import network.NetworkUtils;
import notification.NotificationHelper;
import patternlock.PatternListener;

import java.io.IOException;
import java.util.ArrayList;

public final class PatternSubmitHandler implements PatternListener {

    public final int mode;
    public final BaseActivity host;

    public PatternSubmitHandler(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPatternDetected(ArrayList arrayList) {
        switch (mode) {
            case 0: {
                PatternActivity activity = (PatternActivity) host;
                String pattern = NetworkUtils.patternToString(activity.patternView, arrayList);
                if (!activity.settings.preferences.getString("APPLOCKPASSWORD", null).equals(pattern)) {
                    activity.patternView.setViewMode(2);

                    if (activity.lockSettings.preferences.getBoolean("IsintruderEnabled", false)) {
                        if (activity.failCount > 2) {
                            // Take a photo with the front camera after repeated wrong attempts
                            int numberOfCameras = Camera.getNumberOfCameras();
                            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                            boolean b = false;
                            int cameraId = 0;
                            while (true) {
                                if (cameraId < numberOfCameras) {
                                    Camera.getCameraInfo(cameraId, cameraInfo);
                                    if (cameraInfo.facing == 1) {
                                        b = true;
                                        break;
                                    }
                                    cameraId++;
                                } else {
                                    break;
                                }
                            }

                            if (b) {
                                Camera cameraObject = Camera.open(cameraId);
                                Camera.Parameters parameters = cameraObject.getParameters();
                                cameraObject.setParameters(parameters);

                                new SurfaceView(activity.context);
                                try {
                                    cameraObject.setPreviewDisplay(activity.surfaceView.getHolder());
                                    cameraObject.startPreview();
                                    cameraObject.takePicture(null, null, activity.lockListener);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    cameraObject.release();
                                }
                            }
                        } else {
                            activity.failCount++;
                        }
                    }

                    Toast.makeText(activity.getApplicationContext(), "Wrong Pattern Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (activity.lockSettings.preferences.getBoolean("IsVibrationEnabledPattern", false)) {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(NotificationHelper.vibrationEffect());
                    } else {
                        vibrator.vibrate(500);
                    }
                }

                activity.startActivity(new Intent(activity.context, VaultSelectedVaultActivity.class));
                activity.finish();
                return;
            }
            default: {
                PatternResetActivity activity = (PatternResetActivity) host;
                String pattern = NetworkUtils.patternToString(activity.patternView, arrayList);
                if (activity.firstStep) {
                    activity.pendingPattern = pattern;
                    activity.firstStep = false;
                    activity.confirmed = true;
                    PatternLockView pv = activity.patternView;
                    pv.J.clear();
                    pv.b();
                    pv.N = 0;
                    pv.invalidate();
                    activity.statusText.setText("Re-Draw Pattern");
                    return;
                }

                if (activity.confirmed) {
                    if (activity.pendingPattern.equals(pattern)) {
                        SharedPreferences.Editor e = activity.lockSettings.editor;
                        e.putBoolean("IsPasswordSet", true);
                        e.apply();
                        SharedPreferences.Editor e2 = activity.lockSettings.editor;
                        e2.putString("APPLOCKPASSWORD", activity.pendingPattern);
                        e2.apply();
                        SharedPreferences.Editor e3 = activity.lockSettings.editor;
                        e3.putInt("AppLockType", 2);
                        e3.apply();
                        activity.finish();
                        return;
                    } else {
                        activity.patternView.setViewMode(2);
                        Toast.makeText(activity.getApplicationContext(), "Both Pattern did not match - Try again", Toast.LENGTH_SHORT).show();
                        activity.firstStep = true;
                        activity.confirmed = false;
                        activity.statusText.setText("Draw Pattern");
                        activity.confirmButton.setEnabled(false);
                        return;
                    }
                }
                return;
            }
        }
    }
}
