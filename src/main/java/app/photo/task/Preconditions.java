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

    /** The quotes of the quote picker's first category (love). */
    public static java.util.ArrayList<String> firstCategoryQuotes() {
        return new java.util.ArrayList<>(java.util.Arrays.asList(
                "Love all, trust a few, do wrong to none…",
                "The course of true love never did run smooth…",
                "Love looks not with the eyes, but with the mind…",
                "Where there is love there is life…",
                "We love because it is the only true adventure…"));
    }

    /** The quotes that two categories of the picker share (attitude and positive thinking). */
    public static java.util.ArrayList<String> sharedCategoryQuotes() {
        return new java.util.ArrayList<>(java.util.Arrays.asList(
                "Keep your face to the sunshine and you cannot see a shadow…",
                "Once you replace negative thoughts with positive ones, you will start having positive results…",
                "A positive attitude can really make dreams come true…",
                "Attitude is a little thing that makes a big difference…",
                "Every day may not be good, but there is something good in every day…"));
    }
}
