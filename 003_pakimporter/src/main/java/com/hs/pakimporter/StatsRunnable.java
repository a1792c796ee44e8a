/*
 * Fetches url on whatever thread runs this object, then posts TaskRunnable code 0 with the text to
 * the main looper. The text can then reach owner on the UI thread.
 */
package com.hs.pakimporter;

import android.os.Handler;
import android.os.Looper;

/** 在工作线程取回网址的文本，再在主线程交给 owner（StringCallback） */
public final class StatsRunnable implements Runnable {
    public final Object owner;
    public final String url;

    public StatsRunnable(Object owner, String url) { this.owner = owner; this.url = url; }

    @Override
    public final void run() {
        // This is a blocking network call, so it must not run on the main thread, where Android
        // rejects network access.
        String text = ConfigUtils.httpGet(url);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, text, 0));
    }
}
