/*
 * Forms the receiving side of a binder interface. The constructor registers the object under its
 * descriptor, and onTransact checks each incoming call before passing it to a subclass hook chosen
 * by mode.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public final int mode;

    public BinderStub(String descriptor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            // Both branches attach the same way, so queryLocalInterface with this descriptor
            // returns this object in-process.
            attachInterface(this, descriptor);
        } else {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
    	switch (mode) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are first offered to Binder's own handling and
                // reach the hook only if that declines. User codes must carry the interface token,
                // as written by RemoteProxy.obtainRequestParcel, or enforceInterface throws.
                if (code > LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            default:
                if (code > LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
        }
    }

    // Mode 0: subclasses implement transaction handling.
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    // Any other mode: handles nothing unless a subclass overrides it.
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

}
