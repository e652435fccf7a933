package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stands in for WorkManager's internal SettableFuture under the name the shrunk code gives it: a
 * future set by hand or from another future (Guava's AbstractFuture does the work). value holds
 * what was last set, as the shrunk code reads it.
 */
public class SettableTaskFuture extends AbstractFuture<Object> {
    public volatile Object value;

    public boolean set(Object result) {
        value = result;
        return super.set(result);
    }

    public boolean setFrom(ListenableFuture<?> future) {
        value = future;
        @SuppressWarnings("unchecked")
        ListenableFuture<Object> f = (ListenableFuture<Object>) future;
        return super.setFuture(f);
    }
}
