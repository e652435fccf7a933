package channels;

/**
 * Stands in for the kotlinx.coroutines channel type (internal to the library) that
 * app.flow.TransformContinuation keeps in a field; no member of it is called.
 */
public interface ResultChannel {
}
