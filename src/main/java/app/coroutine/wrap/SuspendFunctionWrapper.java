/*
 * Kotlin continuation of the restricted kind, built on a completion continuation it passes to its
 * superclass, whose resume step only rethrows a failed result or returns the value unchanged.
 */
package app.coroutine.wrap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.ResultKt;

public final class SuspendFunctionWrapper extends RestrictedContinuationImpl {
    public SuspendFunctionWrapper(Continuation completion) {
        super(completion);
    }
    // rethrows a failed result, otherwise passes it through
    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
