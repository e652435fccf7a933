package random;

/**
 * Stands in for the shrunk stdlib holder kept under this name: the per-thread storage of
 * kotlin.random's fallback random (a ThreadLocal that gives each thread its own java.util.Random).
 * The int is the shrunk build's kind; kind 0 is this storage.
 */
public final class ButtonClickListener extends ThreadLocal<Object> {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new java.util.Random();
    }
}
