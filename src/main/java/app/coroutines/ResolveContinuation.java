/*
 * Resume state for the static StoreHost.resolve, with slots for a host, an untyped value and a
 * SyncJob; invokeSuspend records the resumed value, sets the label's sign bit, then passes the
 * captured host, null and itself back into resolve.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.jobs.SyncJob;

// Continuation state for StoreHost.resolve.
public final class ResolveContinuation extends ContinuationImpl {
    public Object savedFirst;
    public StoreHost savedHost;
    public SyncJob job;
    public Object result;
    public int label;
    public final StoreHost host;

    public ResolveContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StoreHost.resolve(this.host, null, this);
    }
}
