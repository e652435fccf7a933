package common;

/**
 * The holder a video-album delete dialog reads (the shrunk code's merged holder under this name):
 * the screen that owns the list, and the item being deleted.
 */
public final class ConnectivityMonitorFactory {
    public final Object owner;
    public final Object item;

    public ConnectivityMonitorFactory(Object owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
