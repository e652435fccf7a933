package coroutines;

/**
 * Stands in for kotlinx-coroutines' CancellableContinuation as the shrunk code resumes it: with a
 * value, or with a failure from support.ResultFactory.
 */
public interface CancellableResume {
    void resumeWith(Object result);
}
