package engine;

/**
 * Stands in for androidx.core's Pools.Pool as Glide's FactoryPools hands it out: acquire an object
 * (made new when the pool is empty), release it back.
 */
public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
