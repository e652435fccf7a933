/*
 * Stand-in for OkHttp's TaskQueue (okhttp3.internal.concurrent.TaskQueue): tasks run after a delay in
 * nanoseconds, one at a time, in order.
 */
package app.net.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskQueue {
    private ScheduledExecutorService executor;

    public synchronized void schedule(Runnable task, long delayNanos) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS);
    }
}
