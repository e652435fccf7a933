package workers;

/** Stands in for WorkManager's internal logger level under the name the shrunk code gives it. */
public final class WorkerConfig {
    public static int level = android.util.Log.INFO;

    private WorkerConfig() {
    }
}
