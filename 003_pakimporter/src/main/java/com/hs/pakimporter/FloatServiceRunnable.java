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
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(0, this));
                return; }
            case 1: {
                this.service.pingGuard();
                this.service.guardPingHandler.postDelayed(this, 5000L);
                return; }
            case 2: this.service.updateTemp(); return;
            default: try { SkinRecipeLoader.load(this.service); } catch (Throwable t) { } return;
        }
    }
}
