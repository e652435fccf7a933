package app.service;

import android.app.Notification;
import android.app.Service;

/**
 * Starts a service in the foreground with a service type (API 29 and 30, where no refusal is
 * thrown).
 */
public abstract class ForegroundTypeCompat {

    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
