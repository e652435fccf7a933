package F7;

/**
 * Stands in for a library type under its shrunk name that androidx.lifecycle.T_2 (a merged library
 * class) holds in a field; no member of it is called.
 */
public interface a {
}
