/*
 * Runs without an application of its own: it builds a system context, constructs
 * RemoteServiceImpl, gets the app's bootstrap provider from the activity manager by authority, and
 * calls sendBinder with the token and the service binder. It then releases the provider and loops
 * so the service stays up; any failure is logged and rethrown.
 */
package com.cyrelio.maafw.root;

import android.app.ActivityThread;
import android.app.ContentProviderHolder;
import android.app.IActivityManager;
import android.content.Context;
import android.content.IContentProvider;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.ServiceManager;

import com.cyrelio.maafw.RemoteServiceImpl;

import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * The root process of the bootstrap, started through su with app_process: creates the privileged
 * service and hands its binder to the app's bootstrap provider with the launch's token, then
 * serves it. Arguments: token, provider authority, debug log file.
 */
public final class RootServiceMain {
    private RootServiceMain() {
    }

    public static void main(String[] args) throws Exception {
        String token = args[0];
        String authority = args[1];
        // The log file is appended to with autoflush, so each line reaches the file even if the
        // process dies later.
        try (PrintStream log = new PrintStream(new FileOutputStream(args[2], true), true)) {
            log.println("root service starting, token " + token);
            try {
                Looper.prepareMainLooper();
                Context context = ActivityThread.systemMain().getSystemContext();
                RemoteServiceImpl service = new RemoteServiceImpl(context);
                IActivityManager manager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
                // This new binder identifies this process as the provider's client, and the same
                // object is passed again to release it.
                IBinder caller = new Binder();
                ContentProviderHolder holder = manager.getContentProviderExternal(authority, 0, caller, authority);
                IContentProvider provider = holder.provider;
                Bundle extras = new Bundle();
                extras.putBinder(RootBootstrapProvider.KEY_BINDER, service);
                // Sends the token as the argument and the service binder under KEY_BINDER, the
                // shape RootBootstrapProvider.call reads.
                RootIContentProviderCompat.call(provider, authority, null, authority, RootBootstrapProvider.METHOD, token, extras);
                manager.removeContentProviderExternalAsUser(authority, caller, 0);
                log.println("binder sent");
            } catch (Throwable e) {
                e.printStackTrace(log);
                // Rethrowing skips Looper.loop, so the process ends after a failed handover.
                throw e;
            }
        }
        // Runs after the log is closed and blocks for the rest of the process's life, keeping the
        // service binder reachable.
        Looper.loop();
    }
}
