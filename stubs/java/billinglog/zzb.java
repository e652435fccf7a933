package billinglog;

import android.util.Log;

/**
 * Stands in for Play Billing's logging helper as the first commit's copy of the billing logger
 * (app.photo.task.MultiTaskHolder) calls it: zzj logs a warning under a tag.
 */
public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
