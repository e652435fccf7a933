/*
 * A client-side proxy that turns each CustomTabsService call into a Binder transaction on the
 * remote field. Every method obtains request and reply parcels, writes the interface token and
 * then its arguments, and sends a fixed transaction code. It then rethrows any exception the
 * service reported and reads an int result. Both parcels are recycled in a finally block.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


public final class CustomTabsServiceProxy implements CustomTabsService {
    /**
     * The connected service's binder. Every call transacts through it and asBinder returns it, so
     * it must be set before any method runs.
     */
    public IBinder remote;

    @Override
    public final boolean launchUrlWithExtras(CustomTabsCallback session, Uri uri, Bundle extras) throws RemoteException {
        Parcel data, reply;
        boolean success = false;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.descriptor);
            data.writeStrongInterface(session);
            data.writeTypedObject(uri, 0);
            data.writeTypedObject(extras, 0);
            // Code 11 must match the number the service side assigns to this method. Flag 0 makes
            // the call block until the reply arrives.
            remote.transact(11, data, reply, 0);
            // Throws here if the service reported an exception, before the result int is read.
            reply.readException();
            // The service replies with an int, and any nonzero value counts as true.
            success = reply.readInt() != 0;
        } finally {
            // Both parcels return to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }

        return success;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final int postMessage(CustomTabsCallback session, String message, Bundle extras) throws RemoteException {
        int result = 0;

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(CustomTabsService.descriptor);
            data.writeStrongInterface(session);
            data.writeString(message);
            data.writeTypedObject(extras, 0);

            remote.transact(8, data, reply, 0);

            reply.readException();
            // postMessage passes back the raw int reply unchanged instead of turning it into a
            // boolean.
            result = reply.readInt();
        } finally {

            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final boolean newSession(CustomTabsCallback session) throws RemoteException {
        Parcel data, reply;
        boolean success = false;

        data = Parcel.obtain();
        reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(CustomTabsService.descriptor);
            data.writeStrongInterface(session);
            remote.transact(3, data, reply, 0);
            reply.readException();
            success = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return success;
    }

    @Override
    public final boolean prefetchUrl(CustomTabsCallback session, Uri uri) throws RemoteException {
        Parcel data, reply;
        boolean success = false;

        data = Parcel.obtain();
        reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(CustomTabsService.descriptor);
            data.writeStrongInterface(session);
            data.writeTypedObject(uri, 0);
            remote.transact(7, data, reply, 0);
            reply.readException();
            success = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return success;
    }

    @Override
    public final boolean warmup() throws RemoteException {
        Parcel data,reply;
        boolean success = false;

        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.descriptor);
            // Unlike the other calls, warmup writes no session; a single zero long follows the
            // token.
            data.writeLong(0);
            remote.transact(2, data, reply, 0);
            reply.readException();
            success =  reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return success;
    }
}
