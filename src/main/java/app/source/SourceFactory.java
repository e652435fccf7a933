package app.source;

import cache.CacheRequest;

import pool.SynchronizedObjectPool;

import androidx.lifecycle.W_2;

/**
 * Builds pool-backed {@link CacheRequest} instances.
 */

public abstract class SourceFactory {

    public static final W_2 DEFAULT_CACHE_POLICY = new W_2(10, false);

    /**
     * Creates a {@link CacheRequest} over a synchronized pool of the given size.
     */

    public static CacheRequest createSource(int size, Supplier supplier) {

        SynchronizedObjectPool queue = new SynchronizedObjectPool(size);

        W_2 policy = DEFAULT_CACHE_POLICY;

        return new CacheRequest(queue, supplier, policy, 16, false);
    }
}
