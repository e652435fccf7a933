package app.flow;

/**
 * Stands in for the kotlinx.coroutines.flow source (internal to the library) whose collect the
 * ShareContinuation state machine re-enters.
 */
public interface MergeSource extends Collectable {
}
