/*
 * Binder interface that delivers a result code and an optional Bundle across processes. A sender
 * holds a Proxy, which writes the arguments into a Parcel and calls transact. The receiving Stub's
 * onTransact reads them in the same order, calls onResponse, and writes the Bundle back so the
 * sender's copy is updated. A static default implementation can stand in when a transaction is not
 * handled.
 */
package com.velmetec.charger.library;

public interface IResponse extends android.os.IInterface
{
    /**
     * Default implementation that does nothing.
     */
    public static class Default implements com.velmetec.charger.library.IResponse
    {
        /**
         * Accepts every response and ignores it. asBinder returns null because this object has no
         * binder.
         */
        @Override public void onResponse(int resultCode, android.os.Bundle resultData)
        {
        }
        @Override public android.os.IBinder asBinder()
        {
            return null;
        }
    }
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.velmetec.charger.library.IResponse
    {
        private static final java.lang.String DESCRIPTOR = "com.velmetec.charger.library.IResponse";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface on it
            // returns the object itself.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.velmetec.charger.library.IResponse interface,
         * generating a proxy if needed.
         */
        public static com.velmetec.charger.library.IResponse asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // In the same process the local Stub is returned directly and no marshalling happens.
            // Otherwise the binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.velmetec.charger.library.IResponse))) {
                return ((com.velmetec.charger.library.IResponse)iin);
            }
            return new com.velmetec.charger.library.IResponse.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code)
            {
                // Answers a descriptor query by writing DESCRIPTOR back.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onResponse:
                {
                    // Checks the interface token that Proxy writes with writeInterfaceToken. A
                    // mismatch throws before any argument is read.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    // A nullable Bundle travels as a flag int, 1 or 0, followed by its contents
                    // only when the flag is 1. This mirrors what the Proxy writes.
                    if ((0!=data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.onResponse(_arg0, _arg1);
                    reply.writeNoException();
                    // The Bundle is written back after onResponse so the caller's copy reflects
                    // any changes the receiver made.
                    if ((_arg1!=null)) {
                        reply.writeInt(1);
                        _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        public static class Proxy implements com.velmetec.charger.library.IResponse
        {
            private android.os.IBinder mRemote;
            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void onResponse(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    if ((resultData!=null)) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous, so it blocks until the reply Parcel is
                    // filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                    // If the remote side did not handle the call and a default implementation is
                    // set, the default implementation receives it instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onResponse(resultCode, resultData);
                        return;
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        // resultData is non-null here: the stub writes 1 only if it received a
                        // Bundle, and it receives one only when this proxy sent a non-null
                        // resultData.
                        resultData.readFromParcel(_reply);
                    }
                }
                finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.velmetec.charger.library.IResponse sDefaultImpl;
        }
        /**
         * onResponse is the only method of this interface, so it takes the first user transaction
         * code.
         */
        static final int TRANSACTION_onResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Only one default implementation can be set. Any call after one is stored throws, while a
         * null argument returns false and changes nothing.
         */
        public static boolean setDefaultImpl(com.velmetec.charger.library.IResponse impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.velmetec.charger.library.IResponse getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public void onResponse(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException;
}
