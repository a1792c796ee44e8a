package com.cyrelio.maafw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Single-method callback for touch events. onCallback is sent one-way, so the sender never blocks
 * on the receiver.
 */
public interface ITouchEventCallback extends IInterface {
    String DESCRIPTOR = "com.cyrelio.maafw.ITouchEventCallback";

    void onCallback(int x, int y, int action) throws RemoteException;

    abstract class Stub extends Binder implements ITouchEventCallback {
        /**
         * Code 1 equals FIRST_CALL_TRANSACTION, so the interface token check in onTransact applies
         * to it.
         */
        static final int TRANSACTION_onCallback = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITouchEventCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ITouchEventCallback) {
                return (ITouchEventCallback) iface;
            }
            return new ITouchEventCallback.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCallback:
                    // x, y and action are read in the same order the Proxy writes them.
                    int x = data.readInt();
                    int y = data.readInt();
                    int action = data.readInt();
                    this.onCallback(x, y, action);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ITouchEventCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCallback(int x, int y, int action) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(action);
                    // One-way with a null reply. Exceptions thrown by the receiver are not sent
                    // back; only delivery failures raise RemoteException.
                    this.mRemote.transact(TRANSACTION_onCallback, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Ignores touch events; asBinder returns null.
     */
    class Default implements ITouchEventCallback {
        @Override
        public void onCallback(int x, int y, int action) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
