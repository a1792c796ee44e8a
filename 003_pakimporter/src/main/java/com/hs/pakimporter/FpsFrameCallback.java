/*
 * Measures the display frame rate on Choreographer callbacks, counting frames into shared
 * FloatService fields and publishing a rounded rate to the HUD about every half second while
 * fpsRunning is set.
 */
package com.hs.pakimporter;

import android.view.Choreographer;

public final class FpsFrameCallback implements Choreographer.FrameCallback {
    public final FloatService service;
    public FpsFrameCallback(FloatService service) { this.service = service; }

    @Override public final void doFrame(long nanos) {
        if (service.fpsRunning) {
            service.fpsFrames++;
            if (service.fpsLast == 0) service.fpsLast = nanos;
            long dt = nanos - service.fpsLast;
            if (dt >= 500_000_000L) {
                // Example: 31 frames over 520,000,000 ns gives round(31e9 / 5.2e8) = round(59.6) =
                // 60.
                int fps = Math.round(service.fpsFrames * 1_000_000_000f / dt);
                service.fpsFrames = 0;
                service.fpsLast = nanos;
                service.fpsVal = String.valueOf(fps);
                service.refreshHud();
            }
        }
        // Re-posting unconditionally keeps this callback firing every frame whether or not
        // fpsRunning is set.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
