package future;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stands in for WorkManager's SettableFuture under this package: a future completed from outside,
 * with a value or a failure.
 */
public final class SettableFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
