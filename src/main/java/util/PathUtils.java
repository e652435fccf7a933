package util;

/** String helper of the binding mapper: the message prefix followed by the value. */
public final class PathUtils {

    private PathUtils() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
