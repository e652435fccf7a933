package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * The API 26+ calls of the vault screens, the app lock and its service: receiver registration,
 * starting the lock service in the foreground, its notification channel and the unlock vibration.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** Registers the refresh receiver; other apps' broadcasts may reach it, as on older releases. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** The channel of the app lock service's notification ("my_channel_01"). */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("my_channel_01", "my_channel_01", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Half a second at the default strength, as vibrate(500) gives on older releases. */
    public static VibrationEffect vibrationEffect() {
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
