package com.cyrelio.maafw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface for runner progress. Every method is sent one-way, so the sender never waits
 * for the receiver and gets nothing back.
 */
public interface IMaaRunnerCallback extends IInterface {
    String DESCRIPTOR = "com.cyrelio.maafw.IMaaRunnerCallback";

    void onAgentOutput(String line, boolean isStderr) throws RemoteException;

    void onAgentConnected(int socketPort, int taskCount, String finalHash);

    void onTaskStarted(String taskId, int index, int total);

    void onTaskFinished(String taskId, boolean success, String error);

    void onFinished(int exitCode, String errorMessage);

    void onEvent(String msg, String detail) throws RemoteException;

    abstract class Stub extends Binder implements IMaaRunnerCallback {
        /**
         * Codes run from 2 to 7. Stub and Proxy must use the same number for each method, or calls
         * reach the wrong handler.
         */
        static final int TRANSACTION_onEvent = 2;
        static final int TRANSACTION_onTaskStarted = 3;
        static final int TRANSACTION_onTaskFinished = 4;
        static final int TRANSACTION_onFinished = 5;
        static final int TRANSACTION_onAgentOutput = 6;
        static final int TRANSACTION_onAgentConnected = 7;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMaaRunnerCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IMaaRunnerCallback) {
                return (IMaaRunnerCallback) iface;
            }
            return new IMaaRunnerCallback.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // All codes from 2 to 7 fall inside the call range, so each incoming call must start
            // with the token written by writeInterfaceToken.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAgentOutput:
                    // Fields are read in exactly the order the Proxy writes them. Reordering
                    // either side shifts every later field.
                    String outputLine = data.readString();
                    // Booleans travel as ints: the Proxy writes 1 or 0, and any nonzero value is
                    // read as true.
                    boolean isStderr = data.readInt() != 0;
                    this.onAgentOutput(outputLine, isStderr);
                    return true;
                case TRANSACTION_onAgentConnected:
                    int socketPort = data.readInt();
                    int taskCount = data.readInt();
                    String finalHash = data.readString();
                    this.onAgentConnected(socketPort, taskCount, finalHash);
                    return true;
                case TRANSACTION_onTaskStarted:
                    String startTaskId = data.readString();
                    int startIndex = data.readInt();
                    int startTotal = data.readInt();
                    this.onTaskStarted(startTaskId, startIndex, startTotal);
                    return true;
                case TRANSACTION_onTaskFinished:
                    String finishTaskId = data.readString();
                    boolean success = data.readInt() != 0;
                    // error may arrive as null, because writeString(null) is read back as null;
                    // the same holds for the other strings here.
                    String error = data.readString();
                    this.onTaskFinished(finishTaskId, success, error);
                    return true;
                case TRANSACTION_onFinished:
                    int exitCode = data.readInt();
                    String errorMessage = data.readString();
                    this.onFinished(exitCode, errorMessage);
                    return true;
                case TRANSACTION_onEvent:
                    String msg = data.readString();
                    String detail = data.readString();
                    this.onEvent(msg, detail);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sends each callback to a receiver that may live in another process. The parcel is
         * recycled in finally, even when transact throws.
         */
        public static class Proxy implements IMaaRunnerCallback {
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
            public void onAgentOutput(String line, boolean isStderr) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(line);
                    data.writeInt(isStderr ? 1 : 0);
                    // The transaction is one-way with a null reply. An exception thrown by the
                    // receiver is not reported back here; only a failure to deliver raises
                    // RemoteException.
                    this.mRemote.transact(TRANSACTION_onAgentOutput, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onAgentConnected(int socketPort, int taskCount, String finalHash) {
                // This and the following methods declare no checked exceptions. sneakyThrow lets a
                // RemoteException from transact reach the caller undeclared, so callers must not
                // assume they never throw.
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(socketPort);
                        data.writeInt(taskCount);
                        data.writeString(finalHash);
                        this.mRemote.transact(TRANSACTION_onAgentConnected, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onTaskStarted(String taskId, int index, int total) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(taskId);
                        data.writeInt(index);
                        data.writeInt(total);
                        this.mRemote.transact(TRANSACTION_onTaskStarted, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onTaskFinished(String taskId, boolean success, String error) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(taskId);
                        data.writeInt(success ? 1 : 0);
                        data.writeString(error);
                        this.mRemote.transact(TRANSACTION_onTaskFinished, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onFinished(int exitCode, String errorMessage) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(exitCode);
                        data.writeString(errorMessage);
                        this.mRemote.transact(TRANSACTION_onFinished, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onEvent(String msg, String detail) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(msg);
                    data.writeString(detail);
                    // Delivered one-way like onAgentOutput; the declared RemoteException covers
                    // only delivery failures.
                    this.mRemote.transact(TRANSACTION_onEvent, data, null, FLAG_ONEWAY);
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
     * Ignores every callback. asBinder returns null, so it has no binder to hand to another
     * process.
     */
    class Default implements IMaaRunnerCallback {
        @Override
        public void onAgentOutput(String line, boolean isStderr) {
        }

        @Override
        public void onAgentConnected(int socketPort, int taskCount, String finalHash) {
        }

        @Override
        public void onTaskStarted(String taskId, int index, int total) {
        }

        @Override
        public void onTaskFinished(String taskId, boolean success, String error) {
        }

        @Override
        public void onFinished(int exitCode, String errorMessage) {
        }

        @Override
        public void onEvent(String msg, String detail) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
