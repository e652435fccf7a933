package androidx.work;

/**
 * Stands in for WorkManager's Logger under its shrunk name: a() is Logger.get(), the shared logger.
 */
public final class r {
    private static final r INSTANCE = new r();

    private r() {
    }

    public static r a() {
        return INSTANCE;
    }

    public Logger logger() {
        return Logger.get();
    }
}
