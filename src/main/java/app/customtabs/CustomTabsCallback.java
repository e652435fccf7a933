/*
 * A Binder callback interface whose descriptor, with each '$' turned into '.', is the token that
 * identifies it in transactions.
 */
package app.customtabs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    static String descriptor = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void sendExtraCallback(String name, Bundle extras) throws RemoteException;

    void sendMessageChannelReady(Bundle extras) throws RemoteException;
}
