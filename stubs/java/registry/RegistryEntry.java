package registry;

/**
 * Stands in for Glide's ResourceDecoderRegistry.Entry: the data class a decoder reads and the
 * resource class it makes.
 */
public class RegistryEntry {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;

    public RegistryEntry(Class<?> dataClass, Class<?> resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
