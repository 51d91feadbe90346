/*
 * Forms the calling side of a binder interface. Requests start from a parcel carrying the
 * descriptor token, which the receiving side checks, and the transact helpers send them
 * synchronously with flags 0. Every helper recycles the request parcel, so callers must not touch
 * it afterwards. The void helpers also recycle the reply, while transactForReply and
 * transactForResult hand it back for the caller to read and recycle.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public RemoteProxy(IBinder binder, String descriptor, int version) {
        this.version = version;
        remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // simple transact and reply read Exception
    public final void transactVoidChecked(Parcel data, int code)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so a remote failure
            // surfaces here as a local exception.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void transactVoidQuiet(Parcel data, int code)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // rethrows any failure without declaring it
    public final void transactVoidRethrow(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            // Any failure, including a checked RemoteException, leaves unchanged even though the
            // method declares none.
            throw sneakyRethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The cast to the type parameter is unchecked and erased, and T is inferred as
        // RuntimeException at the call, so the original throwable is thrown as is.
        throw (T) t;
    }

    // returns the reply; the caller must recycle it
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled before rethrowing, since the caller never receives
            // it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel transactForResult(Parcel data, int code)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel obtainRequestWithToken() {
        // Both branches do the same; any version yields a new parcel holding the descriptor token.
        switch (version) {
            case 1:
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(descriptor);
                return data;
            default:
                Parcel d2 = Parcel.obtain();
                d2.writeInterfaceToken(descriptor);
                return d2;
        }
    }

    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

}
