package app.net.platform;

/**
 * Stands in for okhttp's internal Platform holder: the platform the client runs on (current).
 */
public final class PlatformHolder {
    public static final PlatformHolder current = new PlatformHolder();

    private PlatformHolder() {
    }
}
