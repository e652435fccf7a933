package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The shared background executor the trimmer's timeline extracts its frames on; submissions
 * synchronize on instance.
 */
public final class ThumbnailExecutor {
    public static final ThumbnailExecutor instance = new ThumbnailExecutor();
    public static ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    private ThumbnailExecutor() {
    }
}
