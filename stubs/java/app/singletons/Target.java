package app.singletons;

/**
 * Stands in for the library type (shrunk out of the build) that the empty singletons
 * DefaultTarget and EmptyTarget implement; no member of it is called.
 */
public interface Target {
}
