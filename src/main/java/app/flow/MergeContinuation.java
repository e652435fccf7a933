/*
 * Suspension frame for the static FlowUtils.merge; its fields keep the collector, channel, result
 * state and a flag alive across suspension. On resume it stores the result, sets the label's sign
 * bit to mark a resume and re-enters merge with null, null, false and itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import channels.ChannelSource;
import channels.ResultState;

public final class MergeContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public ResultState state;
    public Emitter collector;
    public ChannelSource channel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.merge(null, null, false, this);
    }

    public MergeContinuation(Continuation continuation) {
        super(continuation);
    }
}
