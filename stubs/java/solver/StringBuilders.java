package solver;

/**
 * Stands in for a shrunk string helper: a StringBuilder that starts with two strings.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
