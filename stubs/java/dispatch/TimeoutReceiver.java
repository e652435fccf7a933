package dispatch;

import app.util.handler.TimeoutHolder;

/**
 * Stands in for the CancellableContinuation that a Handler dispatcher's delay resumes (without a
 * further dispatch) once the delay has passed.
 */
public interface TimeoutReceiver {
    void onTimeout(TimeoutHolder dispatcher);
}
