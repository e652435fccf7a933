package tasks;

/**
 * Stands in for okhttp's internal TaskRunner (concurrent.TaskRunner), kept under this name: the one
 * shared runner, INSTANCE, that a connection pool hands its clean-up task to.
 */
public final class TaskQueueRunner {
    public static final TaskQueueRunner INSTANCE = new TaskQueueRunner();

    private TaskQueueRunner() {
    }
}
