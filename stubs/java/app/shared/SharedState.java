package app.shared;

/**
 * Stands in for a library's process-wide default instance under the name app.view.TaggedViewIterator
 * gives it (made once, on first use, by the iterator's no-argument constructor); no member of it
 * is read.
 */
public final class SharedState {
    public static SharedState instance;
}
