package results;

/**
 * Stands in for kotlin.KotlinNullPointerException, under this name.
 */
public class MissingValueException extends NullPointerException {
    public MissingValueException() {
    }

    public MissingValueException(String message) {
        super(message);
    }
}
