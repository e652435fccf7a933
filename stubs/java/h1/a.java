package h1;

/**
 * Stands in for WorkManager's TaskExecutor under its shrunk name: a runs a task on the background
 * executor.
 */
public interface a {
    void a(Runnable task);
}
