/*
 * When an overlay image animation ends, removes the ImageView from FloatService's window manager,
 * detaches its drawable and recycles the bitmap it showed.
 */
package com.hs.pakimporter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RemoveViewOnEndListener extends AnimatorListenerAdapter {
        public final FloatService svc;
        public final ImageView v;
        public final Bitmap bmp;
        public RemoveViewOnEndListener(FloatService svc, ImageView v, Bitmap bmp) {
            this.svc = svc; this.v = v; this.bmp = bmp;
        }
        @Override public final void onAnimationEnd(Animator animator) {
            // Removal errors are ignored so the drawable and bitmap cleanup below still runs.
            try { if (svc.wm != null) svc.wm.removeView(v); }
            catch (Throwable ignored) {}
            // Clearing the drawable before recycle() keeps the view from drawing a recycled
            // bitmap.
            if (v.getDrawable() != null) v.setImageDrawable(null);
            bmp.recycle();
        }
    }
