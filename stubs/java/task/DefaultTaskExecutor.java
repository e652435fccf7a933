package task;

import executor.BackgroundExecutor;

/** Stands in for arch-core's DefaultTaskExecutor under the name the shrunk code gives it: its background executor. */
public class DefaultTaskExecutor {
    public final Object backgroundExecutor = new BackgroundExecutor();
}
