package app.flow;

/**
 * Stands in for the kotlinx.coroutines.flow collector (internal to the library) whose emit the
 * EmitContinuation and ProduceContinuation state machines re-enter.
 */
public interface FlowChannel extends Emitter {
}
