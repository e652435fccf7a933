package providers;

/**
 * Stands in for a dagger Provider that a datatransport runtime component is built from.
 */
public interface DependencyProvider {
    Object get();
}
