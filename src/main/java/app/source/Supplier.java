package app.source;

/**
 * Supplies new objects.
 */

public interface Supplier {

    Object get();
}
