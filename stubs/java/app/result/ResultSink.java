package app.result;

/**
 * Stands in for kotlinx.coroutines' SendChannel under the name the shrunk code gives it, with the
 * one member called: send a value without suspending (trySend).
 */
public interface ResultSink {
    void send(Object value);
}
