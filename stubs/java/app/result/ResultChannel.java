package app.result;

/**
 * Stands in for kotlinx.coroutines' ProducerScope under the name the shrunk code gives it: the
 * scope of a channel-backed flow, which app.dispatch.ResultDispatcher sends to as a ResultSink.
 */
public interface ResultChannel {
}
