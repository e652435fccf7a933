package creators;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ResultReceiver;
import app.ipc.ResultReceiverInterface;
import app.ipc.ResultReceiverProxy;
import app.ui.widget.FreshDownloadSavedState;
import app.ui.widget.SlidingPanelSavedState;

/**
 * The Parcelable.Creator of several classes, chosen by kind: 5 FreshDownloadSavedState,
 * 6 SlidingPanelSavedState, 21 app.ipc.ResultReceiver.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                return new FreshDownloadSavedState(parcel);
            case 6:
                return new SlidingPanelSavedState(parcel);
            default:
                // The receiver's binder: the local stub itself in this process, else a proxy to it.
                ResultReceiver receiver = new ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                if (binder instanceof ResultReceiverInterface) {
                    receiver.receiverBinder = (ResultReceiverInterface) binder;
                } else if (binder != null) {
                    ResultReceiverProxy proxy = new ResultReceiverProxy();
                    proxy.remote = binder;
                    receiver.receiverBinder = proxy;
                }
                return receiver;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new FreshDownloadSavedState[size];
            case 6:
                return new SlidingPanelSavedState[size];
            default:
                return new ResultReceiver[size];
        }
    }
}
