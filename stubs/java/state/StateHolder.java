package state;

/**
 * Stands in for the kotlinx.coroutines.flow state type (internal to the library) that
 * app.flow.FlowCollectContinuation keeps in a field; no member of it is called.
 */
public interface StateHolder {
}
