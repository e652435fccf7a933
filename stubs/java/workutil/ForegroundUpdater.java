package workutil;

import androidx.work.ListenableWorker;

import futures.SettableTaskFuture;

/**
 * Stands in for WorkManager's internal WorkForegroundRunnable under the name the shrunk code gives
 * it: its own future and the worker whose foreground info it forwards.
 */
public class ForegroundUpdater {
    public final SettableTaskFuture future = new SettableTaskFuture();
    public final ListenableWorker worker;

    public ForegroundUpdater(ListenableWorker worker) {
        this.worker = worker;
    }
}
