/*
 * Bridges a completed Play services Task into a suspended continuation: success resumes with the
 * result, failure resumes with the exception wrapped as a failure value, and cancellation cancels
 * the continuation.
 */
package concurrent;

import coroutine.SuspendedContinuation;

import app.photo.task.Preconditions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultForwarder implements OnCompleteListener {
    public final SuspendedContinuation continuation;

    public TaskResultForwarder(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        SuspendedContinuation c = continuation;
        if (exception == null) {
            // Cancellation is checked before getResult, which throws on a canceled task.
            if (task.isCanceled()) {
                c.cancel(null);
            } else {
                Object result = task.getResult();
                c.resumeWith(result);
            }
        } else {
            Object failure = Preconditions.createFailure(exception);
            c.resumeWith(failure);
        }
    }
}
