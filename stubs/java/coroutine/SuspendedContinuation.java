package coroutine;

/** Stands in for kotlinx-coroutines' CancellableContinuation under the name the shrunk code gives it. */
public interface SuspendedContinuation extends kotlinx.coroutines.CancellableContinuation<Object> {
}
