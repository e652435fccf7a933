package netmonitor;

/**
 * Stands in for Picasso's Utils (package-private in Picasso, so not reachable from here): the
 * shared builder its log lines are written into.
 */
public final class NetworkLog {

    public static final StringBuilder logBuilder = new StringBuilder();

    private NetworkLog() {
    }
}
