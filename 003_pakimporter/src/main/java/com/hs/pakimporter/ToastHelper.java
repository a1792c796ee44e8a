/*
 * showToastAsync posts TaskRunnable code 16 with the message to the main looper, so any thread may
 * call it. showOverlayToast shows the toast at once and needs a looper thread.
 */
package com.hs.pakimporter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** 提示：可在任意线程调用，交给主线程显示 */
public abstract class ToastHelper {
    public static void showToastAsync(Context ctx, String msg) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(ctx, msg, 16));
    }

    public static void showOverlayToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
