/*
 * Suspension frame for FlowChannel.emit: on resume it stores the result, sets the label's sign bit
 * to mark a resume, and re-enters emit with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowChannel owner;
    public int label;
    public Object result;

    public EmitContinuation(FlowChannel flowChannel, Continuation continuation) {
        super(continuation);
        this.owner = flowChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
