package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.Logger;

/**
 * Starts a service in the foreground with a service type, ignoring a refused start.
 */
public abstract class ForegroundCompat {

    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {

        try {

            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {

            Logger instance = Logger.get();
            String fieldValue = Logger.tagWithPrefix("SystemFgService");
            instance.getClass();
        }
    }
}
