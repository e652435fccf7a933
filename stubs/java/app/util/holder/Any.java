package app.util.holder;

/**
 * Stands in for the library's internal marker object (shrunk out of the build) that
 * SharedInstanceHolder holds one instance of; no member of it is called.
 */
public final class Any {
}
