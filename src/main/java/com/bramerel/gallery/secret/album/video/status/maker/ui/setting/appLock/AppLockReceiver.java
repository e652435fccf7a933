/*
 * Starts AppLockService when any broadcast arrives, but only if the "locked_app" preference holds
 * a JSON array with at least one entry. On Android O and later the start goes through
 * NotificationHelper.startServiceCompat; earlier versions call startService directly.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import notification.NotificationHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class AppLockReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("gallery", Context.MODE_PRIVATE);
        ArrayList<String> lockedApps = null;

        // A missing key leaves lockedApps null, and an empty array such as [] gives size 0. In
        // both cases no service is started.
        if (prefs.contains("locked_app")) {
            String lockedJson = prefs.getString("locked_app", null);
            Gson gson = new Gson();
            lockedApps = new ArrayList<>(Arrays.asList(gson.fromJson(lockedJson, String[].class)));
        }

        if (lockedApps != null && lockedApps.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.startServiceCompat(context, new Intent(context, AppLockService.class));
            } else {
                context.startService(new Intent(context, AppLockService.class));
            }
        }
    }
}
