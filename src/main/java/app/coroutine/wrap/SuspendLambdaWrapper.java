/*
 * Kotlin continuation that is handed both its completion and an explicit coroutine context, and
 * whose resume step, like the restricted wrapper's, only rethrows a failure or passes the value
 * on.
 */
package app.coroutine.wrap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.ResultKt;

public final class SuspendLambdaWrapper extends ContinuationImpl {
        // rethrows a failed result, otherwise passes it through
        @Override
        public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                return value;
        }

    public SuspendLambdaWrapper(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
