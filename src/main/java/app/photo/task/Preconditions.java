package app.photo.task;

import kotlin.ResultKt;

/**
 * Shared checks of the coroutine steps and the drawable resources: a failed result rethrows, a
 * failure result wraps its exception, and a null argument is refused.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Rethrows the exception of a failed coroutine result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The result value that carries this exception as a failure. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <T> T checkNotNull(T arg, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(arg, message);
    }
}
