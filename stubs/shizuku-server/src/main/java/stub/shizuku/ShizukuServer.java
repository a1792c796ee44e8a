/*
 * Stand-in for the Shizuku server that runs on a device as the shell user: the binder that the
 * Shizuku API talks to, for the calls it makes. It answers ping, version and uid; grants the
 * permission when asked, as the user's tap would (refuse() makes it refuse); creates a user
 * service's class in this process, with the app's context, and hands its binder to the
 * connection; removes it again (sending it the destroy transaction); and runs newProcess's command
 * as a local process. killUserServices() ends the user services as a dying process would;
 * sendBinder hands the binder to the app through its Shizuku provider, as the server does.
 */
package stub.shizuku;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemProperties;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import moe.shizuku.api.BinderContainer;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;

public class ShizukuServer extends IShizukuService.Stub {
    /** The package of Shizuku's manager app, which the app looks for. */
    public static final String MANAGER_PACKAGE = "moe.shizuku.privileged.api";
    private static final int VERSION = 13;
    private static final int SHELL_UID = 2000;
    /** The transaction a user service is destroyed by. */
    private static final int DESTROY_TRANSACTION = 16777115;

    private final Context context;
    private boolean grant = true;
    private boolean granted;
    private IShizukuApplication application;
    private final Map<String, IBinder> services = new HashMap<>();
    private final Map<String, IShizukuServiceConnection> connections = new HashMap<>();

    public ShizukuServer(Context context) {
        this.context = context;
    }

    /** From now on a permission request is refused, as when the user denies it. */
    public void refuse() {
        grant = false;
    }

    /** Ends every user service: each connection is told that its service died. */
    public void killUserServices() throws RemoteException {
        services.clear();
        for (IShizukuServiceConnection connection : connections.values()) connection.died();
        connections.clear();
    }

    /**
     * Hands this binder to the app as the server does to each app that uses Shizuku: through the
     * app's Shizuku provider (authority "<package>.shizuku"), whose call "sendBinder" takes it.
     */
    public void sendBinder(Context app) {
        Bundle extras = new Bundle();
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(this));
        app.getContentResolver().call(Uri.parse("content://" + app.getPackageName() + ".shizuku"), "sendBinder", null, extras);
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public int getUid() {
        return SHELL_UID;
    }

    @Override
    public int checkPermission(String permission) {
        return PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
        try {
            return new LocalProcess(Runtime.getRuntime().exec(cmd, env, dir == null ? null : new File(dir)));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public String getSELinuxContext() {
        return "u:r:shell:s0";
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        return SystemProperties.get(name, defaultValue);
    }

    @Override
    public void setSystemProperty(String name, String value) {
        SystemProperties.set(name, value);
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        ComponentName component = options.getParcelable("shizuku:user-service-arg-component");
        String key = component.flattenToString();
        IBinder service = services.get(key);
        if (service == null) {
            try {
                Class<?> type = context.getClassLoader().loadClass(component.getClassName());
                Object created;
                try {
                    created = type.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException noContext) {
                    created = type.getConstructor().newInstance();
                }
                service = (IBinder) created;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + key, e);
            }
            services.put(key, service);
        }
        connections.put(key, connection);
        connection.connected(service);
        return 0;
    }

    @Override
    public int removeUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        ComponentName component = options.getParcelable("shizuku:user-service-arg-component");
        String key = component.flattenToString();
        connections.remove(key);
        IBinder service = services.remove(key);
        if (service != null) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(service.getInterfaceDescriptor());
                service.transact(DESTROY_TRANSACTION, data, null, Binder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
        return 0;
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        granted = grant;
        Bundle reply = new Bundle();
        reply.putBoolean("shizuku:request-permission-reply-allowed", granted);
        if (application != null) application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return granted;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return false;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", SHELL_UID);
        reply.putInt("shizuku:attach-reply-version", VERSION);
        reply.putInt("shizuku:attach-reply-patch-version", 0);
        reply.putString("shizuku:attach-reply-secontext", getSELinuxContext());
        reply.putBoolean("shizuku:attach-reply-permission-granted", granted);
        reply.putBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
        application.bindApplication(reply);
    }

    @Override
    public void exit() {
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
    }

    @Override
    public boolean isHidden(int uid) {
        return false;
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        return 0;
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
    }

    /** A local process behind newProcess: its streams go through pipes. */
    private static final class LocalProcess extends IRemoteProcess.Stub {
        private final Process process;

        LocalProcess(Process process) {
            this.process = process;
        }

        @Override
        public ParcelFileDescriptor getOutputStream() {
            try {
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                pump(new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]), process.getOutputStream());
                return pipe[1];
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ParcelFileDescriptor getInputStream() {
            return reading(process.getInputStream());
        }

        @Override
        public ParcelFileDescriptor getErrorStream() {
            return reading(process.getErrorStream());
        }

        private static ParcelFileDescriptor reading(InputStream in) {
            try {
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                pump(in, new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
                return pipe[0];
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void pump(InputStream in, OutputStream out) {
            Thread thread = new Thread(() -> {
                try (InputStream source = in; OutputStream sink = out) {
                    source.transferTo(sink);
                } catch (IOException ignored) {
                    // the other end closed
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public int waitFor() {
            try {
                return process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }

        @Override
        public int exitValue() {
            return process.exitValue();
        }

        @Override
        public void destroy() {
            process.destroy();
        }

        @Override
        public boolean alive() {
            return process.isAlive();
        }

        @Override
        public boolean waitForTimeout(long timeout, String unit) {
            try {
                return process.waitFor(timeout, java.util.concurrent.TimeUnit.valueOf(unit));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
