package netmonitor;

import android.os.Handler;

/**
 * Stands in for Picasso's Dispatcher (package-private in Picasso, so not reachable from here):
 * the handler that network and airplane-mode broadcasts are posted to.
 */
public class NetworkMonitor {

    public Handler handler;

    public NetworkMonitor(Handler handler) {
        this.handler = handler;
    }
}
