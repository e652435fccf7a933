/*
 * A Binder interface for a custom tabs service. Callers open sessions, warm up, prefetch or launch
 * URLs and post messages, and any call may throw RemoteException.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;


public interface CustomTabsService extends IInterface {
    static String descriptor = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean launchUrlWithExtras(CustomTabsCallback session, Uri uri, Bundle extras) throws RemoteException;

    int postMessage(CustomTabsCallback callback, String message, Bundle extras) throws RemoteException;

    boolean newSession(CustomTabsCallback ah) throws RemoteException;

    boolean prefetchUrl(CustomTabsCallback session, Uri uri) throws RemoteException;

    boolean warmup() throws RemoteException;
}
