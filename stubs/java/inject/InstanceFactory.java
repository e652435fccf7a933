package inject;

/**
 * Stands in for a dagger Factory under this name: create() builds the instance.
 */
public interface InstanceFactory {
    Object create();
}
