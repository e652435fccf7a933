package workimpl;

import futures.SettableTaskFuture;

/** Stands in for WorkManager's internal WorkerWrapper under the name the shrunk code gives it: its result future. */
public class WorkerRunner {
    public final SettableTaskFuture resultFuture = new SettableTaskFuture();
}
