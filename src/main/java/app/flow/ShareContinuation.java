/*
 * Suspension frame for MergeSource.collect, keeping the collector and a MergeSource reference
 * across suspension. On resume it saves the result, sets the label's sign bit to flag a resume and
 * re-enters collect with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ShareContinuation extends ContinuationImpl {
    public final MergeSource owner;
    public int label;
    public Object result;
    public Emitter collector;
    public MergeSource mergeSource;

    public ShareContinuation(MergeSource mergeSource, Continuation continuation) {
        super(continuation);
        this.owner = mergeSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
