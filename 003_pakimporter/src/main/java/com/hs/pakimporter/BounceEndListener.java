/*
 * Chains the second half of a bounce: when the squash animation ends normally and the view is
 * still attached, it starts a rebound animator driven by BounceAnimListener kind 1.
 */
package com.hs.pakimporter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class BounceEndListener extends AnimatorListenerAdapter {
        public final TaskRunnable holder;
        public boolean cancelled;
        public BounceEndListener(TaskRunnable holder) { this.holder = holder; }

        /**
         * Android calls onAnimationEnd after onAnimationCancel too, so this flag keeps a cancelled
         * squash from starting the rebound.
         */
        @Override public final void onAnimationCancel(Animator animator) { cancelled = true; }
        @Override public final void onAnimationEnd(Animator animator) {
            if (cancelled || ((View) holder.payload).getParent() == null) return;
            ValueAnimator v = ValueAnimator.ofFloat(0f, 1f);
            // Overshoot tension 2.2 lets the rebound pass its end value before settling.
            AnimHelper.setSlowDuration(v); v.setInterpolator(new OvershootInterpolator(2.2f));
            v.addUpdateListener(new BounceAnimListener(1, this));
            v.start();
        }
    }
