/*
 * Resume state for StoreHost.writeFile, with slots for the host, the target File and two
 * FileOutputStream references; invokeSuspend records the resumed value, sets the label's sign bit
 * and re-enters writeFile with null and this object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileOutputStream;

// Continuation state for StoreHost.writeFile.
public final class FileWriteContinuation extends ContinuationImpl {
    public StoreHost savedHost;
    public File file;
    public FileOutputStream outputStream;
    public FileOutputStream savedStream;
    public Object result;
    public int label;
    public final StoreHost host;

    public FileWriteContinuation(StoreHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.writeFile(null, this);
    }
}
