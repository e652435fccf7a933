package app.callbacks;

/**
 * Waits on an ad load; a failed load completes it with no ad (null).
 */
public interface AdFailureHandler {
    void complete(Object ad);
}
