package com.cyrelio.maafw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Binder interface of the privileged service (bound through Shizuku's user service or the root
 * bootstrap): setup, the virtual display, a run and its callback, the watchdog's target, the
 * display's forced size, unlocking, stopping the target app, the preview's surface and touches and the logcat
 * service. Stub receives the calls and Proxy sends them, so each transaction code and argument
 * order must match on both sides. Calls that can fail answer the reason, or null when they succeed.
 */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "com.cyrelio.maafw.RemoteService";

    boolean setup(String rootDir, String logDir, boolean debug);

    boolean setVirtualDisplayMode(int mode);

    void setVirtualDisplayResolution(int width, int height, int dpi);

    int startVirtualDisplay();

    void stopVirtualDisplay();

    boolean startRun(String planJson);

    String stopRun();

    String watchdogTargetPackage();

    String setForcedDisplaySize(int width, int height);

    String clearForcedDisplaySize();

    int unlock(String credential);

    void stopTargetApp();

    void touchDown(float x, float y);

    void touchMove(float x, float y);

    void touchUp(float x, float y);

    void setRunnerCallback(IMaaRunnerCallback callback);

    void setTouchCallback(ITouchEventCallback callback);

    /** Where the virtual display shows its picture (the app's preview), or null for nowhere. */
    void setPreviewSurface(Surface surface);

    ILogcatService getLogcatService();

    void destroy();

    abstract class Stub extends Binder implements RemoteService {
        static final int TRANSACTION_setup = 1;
        static final int TRANSACTION_setVirtualDisplayMode = 2;
        static final int TRANSACTION_setVirtualDisplayResolution = 3;
        static final int TRANSACTION_startVirtualDisplay = 4;
        static final int TRANSACTION_stopVirtualDisplay = 5;
        static final int TRANSACTION_startRun = 6;
        static final int TRANSACTION_stopRun = 7;
        static final int TRANSACTION_watchdogTargetPackage = 8;
        static final int TRANSACTION_setForcedDisplaySize = 9;
        static final int TRANSACTION_clearForcedDisplaySize = 10;
        static final int TRANSACTION_unlock = 11;
        static final int TRANSACTION_stopTargetApp = 12;
        static final int TRANSACTION_touchDown = 13;
        static final int TRANSACTION_touchMove = 14;
        static final int TRANSACTION_touchUp = 15;
        static final int TRANSACTION_setRunnerCallback = 16;
        static final int TRANSACTION_setTouchCallback = 17;
        static final int TRANSACTION_getLogcatService = 18;
        static final int TRANSACTION_setPreviewSurface = 19;
        /** The code Shizuku sends a user service when it is removed, as ILogcatService's destroy. */
        static final int TRANSACTION_destroy = 16777115;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof RemoteService) {
                return (RemoteService) iface;
            }
            return new RemoteService.Stub.Proxy(binder);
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
                case TRANSACTION_setup: {
                    String rootDir = data.readString();
                    String logDir = data.readString();
                    boolean debug = data.readInt() != 0;
                    boolean result = this.setup(rootDir, logDir, debug);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setVirtualDisplayMode: {
                    boolean result = this.setVirtualDisplayMode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setVirtualDisplayResolution: {
                    int width = data.readInt();
                    int height = data.readInt();
                    int dpi = data.readInt();
                    this.setVirtualDisplayResolution(width, height, dpi);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startVirtualDisplay: {
                    int result = this.startVirtualDisplay();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_stopVirtualDisplay:
                    this.stopVirtualDisplay();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startRun: {
                    boolean result = this.startRun(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_stopRun: {
                    String result = this.stopRun();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_watchdogTargetPackage: {
                    String result = this.watchdogTargetPackage();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_setForcedDisplaySize: {
                    int width = data.readInt();
                    int height = data.readInt();
                    String result = this.setForcedDisplaySize(width, height);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_clearForcedDisplaySize: {
                    String result = this.clearForcedDisplaySize();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_unlock: {
                    int result = this.unlock(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_stopTargetApp:
                    this.stopTargetApp();
                    reply.writeNoException();
                    return true;
                // The touches arrive one-way, so no exception status is written for the caller.
                case TRANSACTION_touchDown:
                    this.touchDown(data.readFloat(), data.readFloat());
                    return true;
                case TRANSACTION_touchMove:
                    this.touchMove(data.readFloat(), data.readFloat());
                    return true;
                case TRANSACTION_touchUp:
                    this.touchUp(data.readFloat(), data.readFloat());
                    return true;
                case TRANSACTION_setRunnerCallback:
                    this.setRunnerCallback(IMaaRunnerCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTouchCallback:
                    this.setTouchCallback(ITouchEventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPreviewSurface:
                    this.setPreviewSurface(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getLogcatService: {
                    ILogcatService result = this.getLogcatService();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_destroy:
                    this.destroy();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements RemoteService {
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

            /** A new request parcel that starts with the interface token. */
            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Sends the request and hands back its reply once the service's exception status is
             * read; the caller reads the result and recycles the reply. A RemoteException escapes
             * undeclared, as in ILogcatService's Proxy.
             */
            private Parcel call(int code, Parcel data) {
                Parcel reply = Parcel.obtain();
                try {
                    this.mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (Throwable e) {
                    reply.recycle();
                    throw sneakyThrow(e);
                } finally {
                    data.recycle();
                }
            }

            private void oneway(int code, Parcel data) {
                try {
                    this.mRemote.transact(code, data, null, FLAG_ONEWAY);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                } finally {
                    data.recycle();
                }
            }

            private boolean readBoolean(Parcel reply) {
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            private int readInt(Parcel reply) {
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            private String readString(Parcel reply) {
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean setup(String rootDir, String logDir, boolean debug) {
                Parcel data = request();
                data.writeString(rootDir);
                data.writeString(logDir);
                data.writeInt(debug ? 1 : 0);
                return readBoolean(call(TRANSACTION_setup, data));
            }

            @Override
            public boolean setVirtualDisplayMode(int mode) {
                Parcel data = request();
                data.writeInt(mode);
                return readBoolean(call(TRANSACTION_setVirtualDisplayMode, data));
            }

            @Override
            public void setVirtualDisplayResolution(int width, int height, int dpi) {
                Parcel data = request();
                data.writeInt(width);
                data.writeInt(height);
                data.writeInt(dpi);
                call(TRANSACTION_setVirtualDisplayResolution, data).recycle();
            }

            @Override
            public int startVirtualDisplay() {
                return readInt(call(TRANSACTION_startVirtualDisplay, request()));
            }

            @Override
            public void stopVirtualDisplay() {
                call(TRANSACTION_stopVirtualDisplay, request()).recycle();
            }

            @Override
            public boolean startRun(String planJson) {
                Parcel data = request();
                data.writeString(planJson);
                return readBoolean(call(TRANSACTION_startRun, data));
            }

            @Override
            public String stopRun() {
                return readString(call(TRANSACTION_stopRun, request()));
            }

            @Override
            public String watchdogTargetPackage() {
                return readString(call(TRANSACTION_watchdogTargetPackage, request()));
            }

            @Override
            public String setForcedDisplaySize(int width, int height) {
                Parcel data = request();
                data.writeInt(width);
                data.writeInt(height);
                return readString(call(TRANSACTION_setForcedDisplaySize, data));
            }

            @Override
            public String clearForcedDisplaySize() {
                return readString(call(TRANSACTION_clearForcedDisplaySize, request()));
            }

            @Override
            public int unlock(String credential) {
                Parcel data = request();
                data.writeString(credential);
                return readInt(call(TRANSACTION_unlock, data));
            }

            @Override
            public void stopTargetApp() {
                call(TRANSACTION_stopTargetApp, request()).recycle();
            }

            @Override
            public void touchDown(float x, float y) {
                touch(TRANSACTION_touchDown, x, y);
            }

            @Override
            public void touchMove(float x, float y) {
                touch(TRANSACTION_touchMove, x, y);
            }

            @Override
            public void touchUp(float x, float y) {
                touch(TRANSACTION_touchUp, x, y);
            }

            private void touch(int code, float x, float y) {
                Parcel data = request();
                data.writeFloat(x);
                data.writeFloat(y);
                oneway(code, data);
            }

            @Override
            public void setRunnerCallback(IMaaRunnerCallback callback) {
                Parcel data = request();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_setRunnerCallback, data).recycle();
            }

            @Override
            public void setTouchCallback(ITouchEventCallback callback) {
                Parcel data = request();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_setTouchCallback, data).recycle();
            }

            @Override
            public void setPreviewSurface(Surface surface) {
                Parcel data = request();
                data.writeInt(surface != null ? 1 : 0);
                if (surface != null) surface.writeToParcel(data, 0);
                call(TRANSACTION_setPreviewSurface, data).recycle();
            }

            @Override
            public ILogcatService getLogcatService() {
                Parcel reply = call(TRANSACTION_getLogcatService, request());
                try {
                    return ILogcatService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void destroy() {
                oneway(TRANSACTION_destroy, request());
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
