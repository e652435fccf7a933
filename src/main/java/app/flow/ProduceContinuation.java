/*
 * Second suspension frame over FlowChannel.emit, with extra slots for a FlowChannel and a pending
 * value. On resume it stores the result, sets the label's sign bit and calls emit on the channel
 * given at construction, passing itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProduceContinuation extends ContinuationImpl {
    public final FlowChannel owner2;
    public int label;
    public FlowChannel owner;
    public Object result;
    public Object value;

    public ProduceContinuation(FlowChannel flowChannel, Continuation continuation) {
        super(continuation);
        this.owner2 = flowChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.emit(null, this);
    }
}
