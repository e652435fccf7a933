package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import callbacks.ConnectivityMonitorFactory;

/**
 * Stands in for Glide's DefaultConnectivityMonitor (package-private in Glide, so not reachable
 * from here): the last known connection state and the listener told of changes.
 */
public class ConnectivityMonitor {

    public boolean connected;

    public ConnectivityMonitorFactory listener;

    public ConnectivityMonitor(ConnectivityMonitorFactory listener) {
        this.listener = listener;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return true;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
