/*
 * Lets DataCollector.emit resume after suspending: invokeSuspend records the resumed value, sets
 * the label's sign bit as the resume marker, and calls emit again with this object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for DataCollector.emit.
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataCollector collector;

    public EmitContinuation(DataCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
