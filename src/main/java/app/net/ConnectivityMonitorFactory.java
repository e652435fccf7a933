package app.net;

import android.view.View;

/**
 * The view binding of the native-ad fragment (kind 9), under the name the shrunk code gives its
 * merged binding holder: the root and the ad container.
 */
public class ConnectivityMonitorFactory {
    public final int kind;
    public final View root;
    public final View adContainer;

    public ConnectivityMonitorFactory(int kind, View root, View adContainer) {
        this.kind = kind;
        this.root = root;
        this.adContainer = adContainer;
    }
}
