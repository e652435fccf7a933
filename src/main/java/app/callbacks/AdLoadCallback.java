package app.callbacks;

/**
 * Hears the outcome of an ad load. A failed load only checks that one is set before completing
 * its AdFailureHandler.
 */
public interface AdLoadCallback {
}
