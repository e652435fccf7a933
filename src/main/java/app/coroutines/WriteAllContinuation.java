/*
 * Resume state for StoreHost.writeAll with a host slot and two untyped saved slots; invokeSuspend
 * records the resumed value, sets the label's sign bit and calls writeAll with two null arguments
 * and itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StoreHost.writeAll.
public final class WriteAllContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final StoreHost host;

    public WriteAllContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.writeAll(null, null, this);
    }
}
