/*
 * Measures the display frame rate on Choreographer callbacks, counting frames into shared
 * FloatService fields and publishing a rounded rate to the HUD about every half second while
 * fpsRunning is set.
 */
package com.hs.pakimporter;

import android.view.Choreographer;

public final class FpsFrameCallback implements Choreographer.FrameCallback {
    public final FloatService s;
    public FpsFrameCallback(FloatService s) { this.s = s; }

    @Override public final void doFrame(long nanos) {
        if (s.fpsRunning) {
            s.fpsFrames++;
            if (s.fpsLast == 0) s.fpsLast = nanos;
            long dt = nanos - s.fpsLast;
            if (dt >= 500_000_000L) {
                // Example: 31 frames over 520,000,000 ns gives round(31e9 / 5.2e8) = round(59.6) =
                // 60.
                int fps = Math.round(s.fpsFrames * 1_000_000_000f / dt);
                s.fpsFrames = 0;
                s.fpsLast = nanos;
                s.fpsVal = String.valueOf(fps);
                s.refreshHud();
            }
        }
        // Re-posting unconditionally keeps this callback firing every frame whether or not
        // fpsRunning is set.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
