package runtime;

/**
 * Stands in for a dagger Provider of a datatransport runtime part (scheduler, uploader).
 */
public interface RuntimeDependency {
    Object get();
}
