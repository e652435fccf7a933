package workutil;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stands in for WorkManager's internal SerialExecutor under the name the shrunk code gives it:
 * tasks run one after another on the backing executor; scheduleNext starts the next queued one.
 */
public class SerialTaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public final Object lock = new Object();
    public Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
