package app.cache;

import androidx.work.WorkerParameters;

/** Stands in for WorkManager's WorkerParameters.RuntimeExtras of one run, under the name the shrunk code gives it. */
public class CacheRequest {
    public final WorkerParameters.RuntimeExtras extras;

    public CacheRequest(WorkerParameters.RuntimeExtras extras) {
        this.extras = extras;
    }
}
