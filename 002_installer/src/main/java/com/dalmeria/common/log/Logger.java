package com.dalmeria.common.log;

import android.util.Log;

/**
 * The installer's log: one tagged line per call.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
