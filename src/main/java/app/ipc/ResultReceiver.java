package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import creators.CreatorFactory;

/**
 * A class that can be used to receive the result of an operation.  It contains a single method,
 * {@link #onReceiveResult} which the subclass needs to implement and a Parcelable implementation
 * which needs to used to send the result of the computation.
 */
public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new CreatorFactory(21);
    public ResultReceiverInterface receiverBinder;

    public ResultReceiver() {

    }

    /**
     * Method that is called back when a result is sent.
     *
     * @param resultCode the result code. This can be custom values to communicate
     * the success or failure state and is completely user defined.
     * @param resultData any additional data send back.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }

    public final void send(int resultCode, Bundle resultData) {

        ResultReceiverInterface receiver = this.receiverBinder;

        if (receiver != null) {

            try {

                receiver.send(resultCode, resultData);
            } catch (RemoteException ignored) {

            }
        } else {

            onReceiveResult(resultCode, resultData);
        }
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        synchronized (this) {

            if (this.receiverBinder == null) {

                this.receiverBinder = new ResultReceiverStub(this);
            }

            parcel.writeStrongBinder(this.receiverBinder.asBinder());
        }
    }
}
