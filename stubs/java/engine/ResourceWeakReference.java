package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stands in for Glide's ActiveResources.ResourceWeakReference: a weak reference to an active
 * resource that keeps its key, whether it may be cached, and (when it may) the resource itself.
 */
public class ResourceWeakReference extends WeakReference<EngineResource> {
    public final EngineKey key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceWeakReference(EngineKey key, EngineResource referent, ReferenceQueue<? super EngineResource> queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.cacheable;
        this.resource = referent.cacheable ? referent.resource : null;
    }
}
