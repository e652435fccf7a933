package app.callbacks;

/**
 * Hears events.
 */
public interface EventCallback {
    void onEvent(CallbackEvent event);
}
