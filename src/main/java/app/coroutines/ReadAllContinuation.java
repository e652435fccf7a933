/*
 * Minimal resume state for StoreHost.readAll: one host slot, the resumed result and the label;
 * invokeSuspend sets the label's sign bit to mark a resume and calls readAll again with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StoreHost.readAll.
public final class ReadAllContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public Object result;
    public int label;
    public final StoreHost host;

    public ReadAllContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.readAll(this);
    }
}
