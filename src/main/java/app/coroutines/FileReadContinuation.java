/*
 * Resume state for StoreHost.readFile: besides result and label it has slots for the host and an
 * open FileInputStream, so the stream can be carried across a suspension; invokeSuspend re-enters
 * readFile with this object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

// Continuation state for StoreHost.readFile.
public final class FileReadContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public FileInputStream inputStream;
    public Object result;
    public int label;
    public final StoreHost host;

    public FileReadContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.readFile(this);
    }
}
