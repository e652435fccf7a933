/*
 * Stand-in for the package-private members of androidx.core.app.JobIntentService that the shrunk
 * code's copy of its job engine and work processor (app.util.gl.WorkJobEngine, BackgroundTask kind 0)
 * reaches: the engine, the compat work queue, the running processor and the two calls on them. The
 * served JobIntentService keeps these package-private, so the copy is pointed here. No app service
 * extends it; nothing starts a processor, and handling a work item does nothing.
 */
package jobcompat;

import android.app.Service;
import android.app.job.JobServiceEngine;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import java.util.ArrayList;

public abstract class JobIntentService extends Service {
    /** The job engine (the app's copy, app.util.gl.WorkJobEngine), set while the job runs. */
    public JobServiceEngine mJobImpl;
    public final ArrayList mCompatQueue = new ArrayList();
    public AsyncTask mCurProcessor;

    @Override
    public IBinder onBind(Intent intent) {
        return mJobImpl == null ? null : mJobImpl.getBinder();
    }

    public void ensureProcessorRunningLocked(boolean reportStarted) {
    }

    public void processorFinished() {
        mCurProcessor = null;
    }

    /** Handles one work item (onHandleWork); no subclass is here to do any work. */
    public void b() {
    }
}
