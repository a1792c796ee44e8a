/*
 * Coalesces volume setting changes. The first change stores ActionRunnable code 2 in
 * service.volPending and runs it on guardPingHandler after 200 ms.
 */
package com.hs.pakimporter;

import android.database.ContentObserver;
import android.os.Handler;

/** 系统音量变化：稍等片刻再按方向隐藏/显示悬浮球（连按只处理一次） */
public final class VolumeObserver extends ContentObserver {
    public final FloatService service;

    public VolumeObserver(FloatService service, Handler handler) { super(handler); this.service = service; }

    @Override
    public final void onChange(boolean selfChange) {
        // Changes that arrive while volPending is set are dropped, so several quick presses lead
        // to one run.
        if (service.volPending != null) return;
        service.volPending = new ActionRunnable(2, this);
        service.guardPingHandler.postDelayed(service.volPending, 200L);
    }
}
