package app.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface for delivering a result code and bundle.
 */
public interface ResultReceiverInterface extends IInterface {

    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract void send(int resultCode, Bundle resultData) throws RemoteException;
}
