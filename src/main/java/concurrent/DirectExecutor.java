/*
 * Executor that runs each task at once on the calling thread, so any exception reaches the caller;
 * DIRECT_EXECUTOR is one shared instance.
 */
package concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
