package app.util.futures;

/**
 * Stands in for AbstractFuture.Cancellation of androidx.work's futures (package-private in the
 * library): the value a cancelled future holds, whether it was interrupted, and why.
 */
public final class Cancellation {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
