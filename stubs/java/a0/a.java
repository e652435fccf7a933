package a0;

/**
 * Stands in for a merged library's exception type under its shrunk name, which
 * androidx.lifecycle.W_2 (a merged class of library internals) rethrows unchanged from b().
 */
public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
