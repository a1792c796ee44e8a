package com.hs.pakimporter;

import android.os.Handler;
import android.os.Looper;

public final class FloatServiceRunnable implements Runnable {
    public final int which;
    public final FloatService service;

    public FloatServiceRunnable(FloatService service, int which) { this.which = which; this.service = service; }

    @Override
    public final void run() {
        switch (which) {
            case 0: {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(new ActionRunnable(0, this));
                return; }
            case 1: {
                FloatService s = this.service;
                s.pingGuard();
                s.guardPingHandler.postDelayed(this, 5000L);
                return; }
            case 2: this.service.updateTemp(); return;
            default: try { SkinRecipeLoader.load(this.service); } catch (Throwable t) { } return;
        }
    }
}
