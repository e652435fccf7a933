package app.executor;

/**
 * A unit of background work submitted to ThumbnailExecutor.
 */
public abstract class Task implements Runnable {
}
