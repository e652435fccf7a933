package constraints;

/**
 * Stands in for the kotlinx.coroutines.flow emitter (internal to the library) whose emit the
 * app.flow.SharedEmitContinuation state machine re-enters.
 */
public interface ChannelEmitter extends app.flow.Emitter {
}
