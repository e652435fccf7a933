/*
 * Resume state for the static method b on androidx.work.x_2; it has no owner field, so
 * invokeSuspend re-enters that method with null for both leading arguments and this object, after
 * setting the label's sign bit.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

// Continuation state for androidx.work.x_2.b.
public final class WorkDelegateContinuation extends ContinuationImpl {
    public Serializable savedValue;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return androidx.work.x_2.b(null, null, this);
    }

    public WorkDelegateContinuation(Continuation continuation) {
        super(continuation);
    }
}
