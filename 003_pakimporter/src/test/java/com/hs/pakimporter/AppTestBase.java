/*
 * Base for the Robolectric tests. Before each test it creates a PakServer, routes
 * ConfigUtils.baseUrl to it and resets the static mode, cache and flag fields the app keeps. After
 * each test it stops the server. Helpers let tests wait for worker threads, find views by id or
 * text, and delete file trees.
 */
package com.hs.pakimporter;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.pakserver.PakServer;

/** Starts the server stand-in, points the app's server address at it and resets the app's static state. */
public abstract class AppTestBase {
    /**
     * Directory PakPaths reports for index 0. Subclasses build their expected destination files
     * under it.
     */
    static final String PAKS = PakPaths.getSdPaksPath(0);
    PakServer server;
    Application app;

    /**
     * Passed to PakServer; a subclass can override it to serve a different version string.
     */
    String version() { return "1"; }

    @Before
    public void startServer() throws Exception {
        server = new PakServer(version());
        app = RuntimeEnvironment.getApplication();
        ConfigUtils.baseUrl = server.baseUrl();
        // Static fields outlive a single test, so each is set to a fixed value here; otherwise
        // results would depend on test order.
        ShellRunner.shizukuState = ShellRunner.suState = ShellRunner.dataState = -1;
        ShellRunner.rootCacheState = -1;
        ShellRunner.dataCheckedAt = 0;
        // Tests start in Shizuku mode. FloatServiceTest switches to MODE_DATA where it needs
        // injection to succeed.
        ShellRunner.accessMode = ShellRunner.MODE_SHIZUKU;
        ConfigUtils.verifyResult = null;
        ConfigUtils.cachedText = null;
        MainActivity.debugUnlocked = false;
        SelectionStore.selectedApply.clear();
        GuardVpnService.running = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets at least two seconds of the app's clock pass, and more until its worker threads are done. */
    static void settle() throws InterruptedException {
        // Runs at most 500 rounds of 100 ms main-looper time, which is up to 50 s of app clock and
        // about 10 s of real sleep.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The earliest exit is at i = 20, after 21 rounds, which is 2.1 s of app time. The 20
            // ms real sleeps give worker threads time to progress.
            if (i >= 20 && !workersBusy()) return;
            Thread.sleep(20);
        }
    }

    static boolean workersBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            // The test thread itself runs com.hs.pakimporter test classes, so it is skipped;
            // otherwise the check would always be true.
            if (e.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement f : e.getValue()) {
                // A thread counts as busy if any frame anywhere on its stack belongs to the app
                // package.
                if (f.getClassName().startsWith("com.hs.pakimporter.")) return true;
            }
        }
        return false;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first, checking a view before its children in child order, and returns the
     * first exact text match or null.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void delete(File f) {
        // listFiles is null for a plain file or a missing path, which ends the recursion there.
        // Failed deletes are ignored.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
