package d2;

/**
 * Stands in for a library interface under its shrunk name that androidx.lifecycle.W_2 (a merged
 * class of library internals) implements; no member of it is called.
 */
public interface a {
}
