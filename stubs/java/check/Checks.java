package check;

/**
 * Stands in for androidx.core's Preconditions under this name.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
