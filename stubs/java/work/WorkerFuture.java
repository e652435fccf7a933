package work;

import androidx.work.ListenableWorker;

import java.util.concurrent.Future;

/**
 * Stands in for WorkManager's internal WorkerWrapper under the name the shrunk code gives it: the
 * worker's result future, the result taken from it, and what runs when the work ends.
 */
public class WorkerFuture {
    public Future<?> resultFuture;
    public ListenableWorker.Result result;
    public Runnable finished;

    public void onWorkFinished() {
        if (finished != null) {
            finished.run();
        }
    }
}
