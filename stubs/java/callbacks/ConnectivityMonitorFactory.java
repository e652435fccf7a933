package callbacks;

/**
 * Stands in for Glide's connectivity listener inside RequestManager (private to Glide, so not
 * reachable from here): the request manager it locks on and the request tracker it restarts.
 */
public class ConnectivityMonitorFactory {

    public Object manager;

    public Object requestPool;

    public ConnectivityMonitorFactory(Object manager, Object requestPool) {
        this.manager = manager;
        this.requestPool = requestPool;
    }
}
