package store;

/**
 * Stands in for a library attribute store as the shrunk code implements it: sets (or, with null,
 * removes) the value of a key.
 */
public interface AttributeSink {
    void setAttribute(Object value, String key);
}
