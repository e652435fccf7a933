package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for arch-core's disk-IO executor under the name the shrunk code gives it: runs tasks on a small thread pool. */
public class BackgroundExecutor implements Executor {
    public final ExecutorService pool = Executors.newFixedThreadPool(4);

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
