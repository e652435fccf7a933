/*
 * Pairs a data class and a resource class with a transformer, all three fixed at construction;
 * findTranscoders matches on the two classes.
 */
package app.media.transform;

public final class RegistryEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceTransformer transcoder;

    public RegistryEntry(Class cls, Class cls2, ResourceTransformer resourceTransformer) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = resourceTransformer;
    }
}
