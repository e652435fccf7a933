package support;

/**
 * Stands in for kotlin.Result.failure as the shrunk code calls it: the boxed failure value that a
 * continuation is resumed with.
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
