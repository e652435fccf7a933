package app.work;

import android.content.Context;

/**
 * Stands in for WorkManager's internal WorkManagerImpl under the name the shrunk code gives it:
 * getInstance hands back the real androidx.work.impl.WorkManagerImpl.
 */
public final class WorkManagerImpl {
    private WorkManagerImpl() {
    }

    public static androidx.work.impl.WorkManagerImpl getInstance(Context context) {
        return androidx.work.impl.WorkManagerImpl.getInstance(context);
    }
}
