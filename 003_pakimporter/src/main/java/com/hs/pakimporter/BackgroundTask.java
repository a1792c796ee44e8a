/*
 * A Runnable that carries the outcome of a card check and, when run, passes ok and message to
 * MainActivity.onCardResult. The listener must be an UpdateCallback whose owner is a MainActivity,
 * or run throws ClassCastException.
 */
package com.hs.pakimporter;

/** 把卡密校验结果交给 UpdateCallback 的 owner（MainActivity） */
public final class BackgroundTask implements Runnable {
    public final CardListener listener;
    public final boolean ok;
    public final String message;
    public final int kind;

    public BackgroundTask(CardListener listener, boolean ok, String message, int kind) {
        this.listener = listener; this.ok = ok; this.message = message; this.kind = kind;
    }

    @Override
    public final void run() {
        ((MainActivity) ((UpdateCallback) listener).owner).onCardResult(ok, message);
    }
}
