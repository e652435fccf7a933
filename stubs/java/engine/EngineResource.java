package engine;

/**
 * Stands in for Glide's EngineResource (package-private in the library): a resource that counts
 * who holds it and tells its listener once the last one lets go.
 */
public class EngineResource implements Resource {
    public final Resource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final EngineKey key;
    public final ResourceListener listener;
    private int acquired;

    public EngineResource(Resource resource, boolean cacheable, boolean recyclable, EngineKey key,
            ResourceListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public void release() {
        boolean release;
        synchronized (this) {
            release = --acquired == 0;
        }
        if (release) {
            listener.onResourceReleased(key, this);
        }
    }

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public void recycle() {
        if (recyclable) {
            resource.recycle();
        }
    }
}
