/*
 * Suspension frame for Transformer.transform, holding a ResultChannel in state across suspension.
 * On resume it saves the result, sets the label's sign bit to signal a resume and calls transform
 * again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import channels.ResultChannel;

public final class TransformContinuation extends ContinuationImpl {
    public final Transformer source;
    public int label;
    public ResultChannel state;
    public Object result;

    public TransformContinuation(Transformer transformer, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.source = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.transform(null, this);
    }
}
