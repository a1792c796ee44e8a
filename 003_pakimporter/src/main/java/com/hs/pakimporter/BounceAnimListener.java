/*
 * Applies a squash-and-stretch bounce to a view. Kind 0 reaches the view through a TaskRunnable's
 * payload and squashes it. Any other kind reaches the same view through a BounceEndListener's
 * holder and eases it back to normal size.
 */
package com.hs.pakimporter;

import android.animation.ValueAnimator;
import android.view.View;

public final class BounceAnimListener implements ValueAnimator.AnimatorUpdateListener {
        // 0：压扁；其他：回弹
        public final int kind;
        public final Object target;

        public BounceAnimListener(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            switch (kind) {
                // The target must be a TaskRunnable whose payload is a View, or the casts throw.
                case 0:
                    // A view already detached from its parent is left untouched.
                    if (((View) ((TaskRunnable) this.target).payload).getParent() != null) {
                        // At value 1 the view reaches scaleX 1.14 and scaleY 0.84.
                        float value = (float) animator.getAnimatedValue();
                        ((View) ((TaskRunnable) this.target).payload).setScaleX(1.0f + (0.14f * value));
                        ((View) ((TaskRunnable) this.target).payload).setScaleY(1.0f - (value * 0.16f));
                        ((View) ((TaskRunnable) this.target).payload).invalidate();
                    }
                    break;
                default:
                    if (((View) ((BounceEndListener) this.target).holder.payload).getParent() != null) {
                        // Runs from 1.14/0.84 back to 1/1; under the overshoot interpolator the
                        // value can pass 1, for example 1.1 gives scaleX 0.986 and scaleY 1.016.
                        float value2 = (float) animator.getAnimatedValue();
                        ((View) ((BounceEndListener) this.target).holder.payload).setScaleX(1.14f - (0.14f * value2));
                        ((View) ((BounceEndListener) this.target).holder.payload).setScaleY(0.84f + (value2 * 0.16f));
                        ((View) ((BounceEndListener) this.target).holder.payload).invalidate();
                    }
                    break;
            }
        }
    }
