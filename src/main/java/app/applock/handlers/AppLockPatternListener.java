package app.applock.handlers;

import android.app.Service;
import android.hardware.Camera;
import android.os.Build;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.widget.Toast;

import com.selverex.PatternLockView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity;

import network.NetworkUtils;
import notification.NotificationHelper;
import patternlock.PatternListener;

import java.io.IOException;
import java.util.ArrayList;

public final class AppLockPatternListener implements PatternListener {

    public final AppLockScreenActivity activity;
    public final PatternLockView patternView;

    public AppLockPatternListener(AppLockScreenActivity activity, PatternLockView patternView) {
        this.activity = activity;
        this.patternView = patternView;
    }

    @Override
    public final void onPatternDetected(ArrayList arrayList) {
        String patternString = NetworkUtils.patternToString(this.patternView, arrayList);
        if (patternString.equals(activity.settings.preferences.getString("APPLOCKPASSWORD", null))) {
            activity.clearOnStop = false;
            activity.finishAffinity();
            activity.finishAndRemoveTask();
        } else {
            if (activity.settings.preferences.getBoolean("IsVibrationEnabledPassword", false)) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationHelper.vibrationEffect());
                } else {
                    vibrator.vibrate(500);
                }
            }

            if (activity.settings.preferences.getBoolean("IsintruderEnabled", false)) {
                if (activity.attempts > 2) {
                    // Take a photo with the front camera after repeated wrong attempts
                    Camera cameraObject;
                    int numberOfCameras = Camera.getNumberOfCameras();
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    int id = -1;
                    int i = 0;
                    while (true) {
                        if (i >= numberOfCameras) {
                            break;
                        }
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == 1) {
                            id = i;
                            break;
                        }
                        i++;
                    }
                    if (id != -1) {
                        cameraObject = Camera.open(id);
                        Camera.Parameters parameters = cameraObject.getParameters();
                        cameraObject.setParameters(parameters);
                        new SurfaceView(activity.activity);
                        try {
                            cameraObject.setPreviewDisplay(activity.surfaceView.getHolder());
                            cameraObject.startPreview();
                            cameraObject.takePicture(null, null, activity.listener);
                        } catch (IOException e) {
                            e.printStackTrace();
                            cameraObject.release();
                        }
                    }
                } else {
                    activity.attempts++;
                }
            }

            this.patternView.setViewMode(2);
            Toast.makeText(activity.getApplicationContext(), "Wrong Pattern Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
