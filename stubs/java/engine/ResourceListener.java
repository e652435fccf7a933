package engine;

/**
 * Stands in for Glide's EngineResource.ResourceListener: hears that no one holds a resource any more.
 */
public interface ResourceListener {
    void onResourceReleased(EngineKey key, EngineResource resource);
}
