/*
 * Dispatch forwards to the background executor and requires the implementer to be a
 * DefaultTaskExecutor.
 */
package dispatch;

import task.DefaultTaskExecutor;

import executor.BackgroundExecutor;

public interface RunnableDispatcher {
    default void dispatch(Runnable runnable) {
        ((BackgroundExecutor) ((DefaultTaskExecutor) this).backgroundExecutor).execute(runnable);
    }
}
