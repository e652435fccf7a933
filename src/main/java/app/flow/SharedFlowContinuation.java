/*
 * Suspension frame for SharedFlowSource.collect, keeping the collector, shared state, merged task,
 * source and a pending value across suspension points. After storing the result and setting the
 * label's sign bit, invokeSuspend calls collect but does not pass on what it returns; its caller
 * always receives COROUTINE_SUSPENDED.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tasks.Merged;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SharedFlowContinuation extends ContinuationImpl {
    public final SharedFlowSource owner;
    public int label;
    public Merged merged;
    public Emitter collector;
    public SharedState shared;
    public SharedFlowSource source;
    public Object result;
    public Object value;

    public SharedFlowContinuation(SharedFlowSource sharedFlowSource, Continuation continuation) {
        super(continuation);
        this.owner = sharedFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
