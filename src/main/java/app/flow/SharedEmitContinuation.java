/*
 * Suspension frame for ChannelEmitter.emit; target is the emitter to resume into, while emitter is
 * a slot kept across suspension. On resume it records the result, sets the label's sign bit so
 * emit sees a resume, and calls emit again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import constraints.ChannelEmitter;

public final class SharedEmitContinuation extends ContinuationImpl {
    public final ChannelEmitter target;
    public int label;
    public ChannelEmitter emitter;
    public Object result;

    public SharedEmitContinuation(ChannelEmitter channelEmitter, Continuation continuation) {
        super(continuation);
        this.target = channelEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
