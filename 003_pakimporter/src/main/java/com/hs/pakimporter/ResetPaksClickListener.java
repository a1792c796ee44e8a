/*
 * Handles a tap on the floating panel's reset control. It runs ActionRunnable code 1 synchronously
 * on the clicking thread, with this listener as its owner.
 */
package com.hs.pakimporter;

import android.view.View;

/** 悬浮窗「还原美化」 */
public final class ResetPaksClickListener implements View.OnClickListener {
    public final FloatService service;

    public ResetPaksClickListener(FloatService service) { this.service = service; }

    @Override
    public final void onClick(View v) {
        new ActionRunnable(1, this).run();
    }
}
