package android.support.v4.media;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Stands in for the support media library's MediaBrowserCompat internals, under the shrunk code's
 * names: a holds the browser's implementation, whose b is the platform browser, f the messenger to
 * the connected service (null while not connected) and g the messenger for its replies.
 */
public class e_2 {
    public final Impl a = new Impl();

    public static class Impl {
        public MediaBrowser b;
        public ServiceBinder f;
        public Messenger g;
    }

    /** Sends requests to the connected media browser service. */
    public static class ServiceBinder {
        public final Messenger messenger;

        public ServiceBinder(Messenger messenger) {
            this.messenger = messenger;
        }

        public void sendMessage(int what, Bundle data, Messenger replyTo) throws RemoteException {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = 1;
            msg.setData(data);
            msg.replyTo = replyTo;
            messenger.send(msg);
        }
    }
}
