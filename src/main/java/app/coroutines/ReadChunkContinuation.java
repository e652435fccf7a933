/*
 * Resume state for StoreHost.readChunk with two untyped saved slots plus result and label; each
 * resume stores the incoming value, sets the label's sign bit and re-enters readChunk with this
 * object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StoreHost.readChunk.
public final class ReadChunkContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final StoreHost host;

    public ReadChunkContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.readChunk(this);
    }
}
