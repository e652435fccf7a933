package continuations;

/**
 * Stands in for the kotlin Continuation that DataStore's updateData is suspended on, under this name.
 */
public interface ResumeHandle extends kotlin.coroutines.Continuation<Object> {
}
