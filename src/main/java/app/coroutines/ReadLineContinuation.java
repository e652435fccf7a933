/*
 * Resume state for StoreHost.readLine: a host slot, the resumed result and a label whose sign bit
 * invokeSuspend sets before calling readLine again with this object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StoreHost.readLine.
public final class ReadLineContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public Object result;
    public int label;
    public final StoreHost host;

    public ReadLineContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.readLine(this);
    }
}
