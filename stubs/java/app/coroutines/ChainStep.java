package app.coroutines;

/**
 * Stands in for the datastore-core type of the step that ChainContinuation keeps while the data
 * store runs its chain (internal to the library); no member of it is called.
 */
public interface ChainStep {
}
