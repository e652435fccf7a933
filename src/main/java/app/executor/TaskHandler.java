package app.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a background task's result back to the main thread.
 */
public final class TaskHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private TaskHandler() {
    }
}
