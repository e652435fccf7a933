package tasks;

/**
 * Stands in for the kotlinx.coroutines.flow type (internal to the library) that
 * app.flow.SharedFlowContinuation keeps in a field; no member of it is called.
 */
public interface Merged {
}
