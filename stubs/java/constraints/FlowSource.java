package constraints;

/**
 * Stands in for the kotlinx.coroutines.flow source (internal to the library) whose collect the
 * app.flow.FlowCollectContinuation state machine re-enters.
 */
public interface FlowSource extends app.flow.Collectable {
}
