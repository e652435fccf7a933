package runtime;

/**
 * Stands in for the dagger Provider of datatransport's runtime configuration.
 */
public interface RuntimeConfig {
    Object get();
}
