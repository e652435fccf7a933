package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Default proxy implementation for sending ResultReceiver across multiple
 * processes.
 */
public final class ResultReceiverProxy implements ResultReceiverInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {

        return remote;
    }

    @Override
    public final void send(int resultCode, Bundle resultData) throws RemoteException {

        Parcel data = Parcel.obtain();

        try {

            data.writeInterfaceToken(ResultReceiverInterface.DESCRIPTOR);

            data.writeInt(resultCode);

            if (resultData != null) {

                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {

                data.writeInt(0);
            }

            remote.transact(1, data, null,
                    IBinder.FLAG_ONEWAY);

        } finally {

            data.recycle();
        }
    }
}
