/*
 * Static helpers for the floating-player service. One reports whether ForegroundService is running
 * in the foreground; the other starts it with a playlist, an index and a playback offset.
 */
package app.player;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;

import java.util.ArrayList;

public abstract class ForegroundServiceHelper {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    /**
     * Scans every running service that ActivityManager reports. It returns true only for one whose
     * class is ForegroundService and whose foreground flag is set, so an instance running in the
     * background yields false.
     */
    public static boolean isServiceRunning(Context context) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (ForegroundService.class.getName().equals(runningServiceInfo.service.getClassName()) && runningServiceInfo.foreground) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts ForegroundService with the list, index k and offset l as the pathList, position and
     * currentPosition extras. The get(k) call also works as a check: a null entry at k skips the
     * start, while an out-of-range k, a null list, or any listed exception from the start is
     * caught and silently ignored.
     */
    public static void startForegroundPlayer(int k, ArrayList arraylist, long l, Context context) {
        try {
            if (arraylist.get(k) != null) {
                Intent intent = new Intent(context, ForegroundService.class);
                intent.putStringArrayListExtra("pathList", arraylist);
                intent.putExtra("currentPosition", l);
                intent.putExtra("position", k);
                androidx.core.content.ContextCompat.startForegroundService(context, intent);
            }
        } catch (IndexOutOfBoundsException | NullPointerException | IllegalArgumentException | ActivityNotFoundException _ex) {
        }
    }
}
