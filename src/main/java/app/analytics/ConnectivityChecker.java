package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker {

    // Network reachability check.

    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {

        this.connectivityManager = connectivityManager;
    }

    public final boolean isNetworkAvailable() {

        ConnectivityManager manager = connectivityManager;

        try {

            Network activeNetwork = manager.getActiveNetwork();

            if (activeNetwork == null) return false;

            NetworkCapabilities networkCapabilities =
                    manager.getNetworkCapabilities(activeNetwork);

            if (networkCapabilities != null) {

                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }

            return false;
        } catch (Exception e) {

            e.getMessage();

            return false;
        }
    }
}
