package app.callbacks;

/**
 * An event handed to an EventCallback: its type and what it carries.
 */
public final class CallbackEvent {
    public final String type;
    public final Object payload;

    public CallbackEvent(String type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
