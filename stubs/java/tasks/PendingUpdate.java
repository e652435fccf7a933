package tasks;

/**
 * Stands in for the library-internal task type (R8-merged into app.statuses.DispatchRunnable's
 * default kind) whose perform() that runnable calls; the tree holds no class of it.
 */
public interface PendingUpdate {
    void perform();
}
