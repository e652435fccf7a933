/*
 * Holds resume state for a suspending StoreHost method: invokeSuspend stores the resumed value in
 * result and re-enters runChain with this same object. Its public slots (host, iterator, step,
 * saved values) are kept on this object across each suspension.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

// Continuation state for StoreHost.runChain.
public final class ChainContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public Object savedFirst;
    public Serializable savedValue;
    public Object savedSecond;
    public ChainStep step;
    public Iterator iterator;
    public Object result;
    public int label;
    public final StoreHost host;

    public ChainContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, following the Kotlin coroutine state-machine
        // pattern.
        this.label |= Integer.MIN_VALUE;
        return this.host.runChain(this);
    }
}
