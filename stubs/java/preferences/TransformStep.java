package preferences;

import functions.Transform;
import kotlin.coroutines.Continuation;

/**
 * Stands in for preferences DataStore's update lambda (a SuspendLambda the library keeps internal):
 * it wraps the caller's transform as one update step and applies it to the data it is given.
 */
public final class TransformStep implements Transform {
    public final Transform transform;
    public final Continuation<Object> completion;

    public TransformStep(Transform transform, Continuation<Object> completion) {
        this.transform = transform;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object data, Continuation<Object> continuation) {
        return transform.invoke(data, continuation);
    }
}
