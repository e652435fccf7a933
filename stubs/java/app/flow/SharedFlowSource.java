package app.flow;

/**
 * Stands in for the kotlinx.coroutines.flow shared flow (internal to the library) whose collect
 * SharedFlowContinuation re-enters.
 */
public interface SharedFlowSource extends Collectable {
}
