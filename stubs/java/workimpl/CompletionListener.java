package workimpl;

/**
 * Stands in for WorkManager's ExecutionListener: hears that the work of an id has finished, and
 * whether it must be rescheduled.
 */
public interface CompletionListener {
    void onCompleted(Object id, boolean needsReschedule);
}
