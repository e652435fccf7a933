package cache;

/**
 * Stands in for two library objects the shrunk code merged under this name: Glide's FactoryPool
 * (kind 16: a pool, the factory that fills it and the resetter applied on release) and the handle
 * of a running video-processing request (its task manager, which the screens cancel through).
 */
public class CacheRequest {
    public final Object pool;
    public final Object factory;
    public final Object resetter;
    public final int kind;
    public final boolean flag;
    public Object taskManager;

    public CacheRequest(Object pool, Object factory, Object resetter, int kind, boolean flag) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.kind = kind;
        this.flag = flag;
    }
}
