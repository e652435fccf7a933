package app.flow;

/**
 * Stands in for the kotlinx.coroutines.flow shared-flow slot (internal to the library) that
 * SharedFlowContinuation keeps in a field; no member of it is called.
 */
public interface SharedState {
}
