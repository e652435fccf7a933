/*
 * Suspension frame for FlowSource.collect; the state field holds a StateHolder across the
 * suspension point. On resume, invokeSuspend saves the result, sets the label's sign bit to mark a
 * resume, and calls collect again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import state.StateHolder;

import kotlin.coroutines.Continuation;

import constraints.FlowSource;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowSource source;
    public int label;
    public StateHolder state;
    public Object result;

    public FlowCollectContinuation(FlowSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
