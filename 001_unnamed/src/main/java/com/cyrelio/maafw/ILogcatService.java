package com.cyrelio.maafw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a logcat capture service. Stub receives the calls and Proxy sends them, so
 * each transaction code and argument order must match on both sides.
 */
public interface ILogcatService extends IInterface {
    String DESCRIPTOR = "com.cyrelio.maafw.ILogcatService";

    void startCapture(int pipeFd, int maxKb, String logFifo);

    void destroy() throws RemoteException;

    abstract class Stub extends Binder implements ILogcatService {
        static final int TRANSACTION_startCapture = 2;
        /**
         * 16777115 is LAST_CALL_TRANSACTION (16777215) minus 100. That is still inside the call
         * range, so onTransact checks the interface token for it too.
         */
        static final int TRANSACTION_destroy = 16777115;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process, and otherwise a Proxy that marshals each call.
         */
        public static ILogcatService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ILogcatService) {
                return (ILogcatService) iface;
            }
            return new ILogcatService.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION lies outside this range, so descriptor queries need no token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_startCapture:
                    int pipeFd = data.readInt();
                    int maxKb = data.readInt();
                    String logFifo = data.readString();
                    this.startCapture(pipeFd, maxKb, logFifo);
                    reply.writeNoException();
                    return true;
                // destroy arrives one-way, so no exception status is written for the caller.
                case TRANSACTION_destroy:
                    this.destroy();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ILogcatService {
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
            public void startCapture(int pipeFd, int maxKb, String logFifo) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(pipeFd);
                        data.writeInt(maxKb);
                        data.writeString(logFifo);
                        this.mRemote.transact(TRANSACTION_startCapture, data, reply, 0);
                        // Rethrows any exception the service reported; this pairs with
                        // writeNoException in onTransact.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable e) {
                    // startCapture declares no checked exceptions, so a RemoteException from
                    // transact escapes undeclared.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // FLAG_ONEWAY returns without waiting, so the caller learns nothing about
                    // whether the service acted.
                    this.mRemote.transact(TRANSACTION_destroy, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Does nothing; asBinder returns null.
     */
    class Default implements ILogcatService {
        @Override
        public void startCapture(int pipeFd, int maxKb, String logFifo) {
        }

        @Override
        public void destroy() {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
