/*
 * Runs in the background while apps are locked. onCreate loads the locked list through W_2.d,
 * schedules AppLockMonitorTask on a Timer every 500 ms, attaches a hidden ImageView overlay
 * through WindowManager, and on Android O and later goes foreground with a notification that opens
 * MainActivity. The static previousPackage and currentPackage are shared with
 * AppLockScreenActivity, which resets them to empty strings. onDestroy cancels the timer and
 * detaches the overlay before broadcasting.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import app.util.gl.TextFormatter;

import notification.NotificationHelper;

import app.applock.handlers.AppLockMonitorTask;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.W_2;

import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Timer;

public class AppLockService extends Service {

    /**
     * This field is static, so the activities can reset it without binding to the service.
     */
    public static String previousPackage = "";

    public static String currentPackage = "";

    public Context context;
    public ImageView overlayView;

    public Timer timer;
    public ArrayList lockedApps;
    public String lastPackage = "";

    public W_2 lockHelper;

    /**
     * A TimerTask may be scheduled only once, and it throws IllegalStateException on a second
     * schedule. Each service instance therefore creates its own task and schedules it once in
     * onCreate.
     */
    public final AppLockMonitorTask checkTask = new AppLockMonitorTask(this);

    public WindowManager windowManager;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = this.context = getApplicationContext();
        lockHelper = new W_2(9, false);
        context.getSharedPreferences("gallery", Context.MODE_PRIVATE).edit();
        new Gson();
        if (lockHelper != null) {
            lockedApps = W_2.d(this.context);
        }
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        timer = new Timer("AppLockService");
        // The first run comes 500 ms after creation, then every 500 ms after that. The runs happen
        // on the Timer's single background thread, not on the main thread.
        timer.schedule(checkTask, 500, 500);
        int LAYOUT_FLAG;
        // TYPE_APPLICATION_OVERLAY is required from Android O, and TYPE_PHONE is used before it.
        // addView below needs overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlayView = new ImageView(this);
        overlayView.setVisibility(View.GONE);
        WindowManager.LayoutParams params;
        // the flags argument is passed as the raw value 2003
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                2003,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP | Gravity.CENTER;
        // Half the display size, measured from the top-center gravity. For example, a 1080x2340
        // display gives x=540 and y=1170.
        params.x = getApplicationContext().getResources().getDisplayMetrics().widthPixels / 2;
        params.y = getApplicationContext().getResources().getDisplayMetrics().heightPixels / 2;
        // The overlay is attached while GONE. onDestroy removes it only if it still has a parent.
        windowManager.addView(overlayView, params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationHelper.createChannel();
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Intent notificationIntent = new Intent(this.context, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent intent;
            // From Android S a PendingIntent must state its mutability, and FLAG_IMMUTABLE does
            // so. Earlier versions use FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = PendingIntent.getActivity(this.context,
                        0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = PendingIntent.getActivity(this.context,
                        0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            TextFormatter notification = new TextFormatter(this, "my_channel_01");
            notification.contentTitle = TextFormatter.format("Galley2022");
            notification.contentIntent = intent;
            notification.notification.icon = 2131230930;
            notification.contentText = TextFormatter.format("Keep this on to keep Gallery running");
            // Foreground id 1 is used only on O and later. Below O the service runs as a plain
            // started service with no notification.
            startForeground(1, notification.build());
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it. The redelivered
        // intent may be null, which is fine because it is ignored here.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further checkTask runs. Setting the field to null keeps a repeated
        // onDestroy from cancelling again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (windowManager != null && overlayView != null && overlayView.getParent() != null) {
            windowManager.removeView(overlayView);
        }
        // AppLockReceiver starts the service again while any app is locked (AppLockActivity stops it when it closes,
        // after the list may have changed).
        sendBroadcast(new Intent(this, AppLockReceiver.class));
    }

}
