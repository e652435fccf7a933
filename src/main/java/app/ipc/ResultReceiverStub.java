package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Default stub implementation for receiving ResultReceiver across multiple
 * processes.
 */
public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {

    public static final int RESERVED = 0;

    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {

        this.receiver = resultReceiver;

        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {

        return this;
    }

    /**
     * Sends the object out to the ResultReceiver.
     */
    @Override
    public final void send(int resultCode, Bundle resultData) {

        ResultReceiver receiver = this.receiver;
        receiver.getClass();

        receiver.onReceiveResult(resultCode, resultData);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        String descriptor = ResultReceiverInterface.DESCRIPTOR;

        if (code >= 1 && code <= 16777215) {

            data.enforceInterface(descriptor);
        }

        // Interface descriptor query.
        if (code == 1598968902) {

            reply.writeString(descriptor);
            return true;
        }

        if (code != 1) {

            return super.onTransact(code, data, reply, flags);
        }

        // ResultReceiver
        int resultCode = data.readInt();
        Parcelable.Creator creator = Bundle.CREATOR;
        Bundle bundle = data.readInt() != 0? (Bundle) creator.createFromParcel(data) : null;
        send(resultCode, bundle);

        return true;
    }
}
