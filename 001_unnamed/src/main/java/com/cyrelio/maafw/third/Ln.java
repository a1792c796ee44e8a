package com.cyrelio.maafw.third;

import android.util.Log;

/**
 * The privileged process's logger: it has no Timber trees, so it writes to logcat directly under
 * one tag.
 */
public final class Ln {
    private static final String TAG = "MaaRemote";

    private Ln() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void w(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
