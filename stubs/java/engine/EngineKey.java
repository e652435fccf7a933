package engine;

/**
 * Stands in for Glide's EngineKey (package-private in the library): the key an active resource is
 * kept under.
 */
public class EngineKey {
    public final Object model;

    public EngineKey(Object model) {
        this.model = model;
    }
}
