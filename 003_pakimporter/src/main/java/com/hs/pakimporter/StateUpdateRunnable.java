/*
 * Probes shell access off the main thread, then posts the optional callback to the main looper;
 * kind 0 only reruns the data-directory check, and any other kind also re-probes Shizuku and root
 * and picks a pendingState.
 */
package com.hs.pakimporter;

import android.os.Handler;
import android.os.Looper;

public final class StateUpdateRunnable implements Runnable {
  public final int kind;
  public final Runnable onDone;

    public StateUpdateRunnable(Runnable onDone, int kind) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ShellRunner.canUseDataDir();
                if (onDone != null) new Handler(Looper.getMainLooper()).post(onDone);
                break;
            default:
                ShellRunner.shizukuState = ShellRunner.isShizukuAvailable() ? 1 : 0;
                ShellRunner.suState = ShellRunner.isRootAvailable() ? 1 : 0;
                ShellRunner.canUseDataDir();
                // Priority: Shizuku gives 1, else root gives 2, else dataState 1 gives 4,
                // otherwise 3; for example, no Shizuku but root available gives 2.
                ShellRunner.pendingState = (ShellRunner.shizukuState == 1) ? 1 : (ShellRunner.suState == 1) ? 2 : (ShellRunner.dataState == 1) ? 4 : 3;
                    if (onDone != null) {
                        new Handler(Looper.getMainLooper()).post(onDone);
                    }
                break;
        }
    }
}
