/*
 * Drives two splash animations from one update listener. Kind 0 fades and shrinks the icon view.
 * Any other kind widens the progress fill inside the container view and updates the percentage and
 * status text on MainActivity.
 */
package com.hs.pakimporter;

import android.animation.ValueAnimator;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SplashAnimListener implements ValueAnimator.AnimatorUpdateListener {
        // 0：图标淡出缩小；其他：启动进度条
        public final int kind;
        public final View v;
        public final ContextWrapper context;

        public SplashAnimListener(ContextWrapper contextWrapper, View view, int kind) {
            this.kind = kind;
            this.context = contextWrapper;
            this.v = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            switch (kind) {
                case 0:
                    // Expects a float animator running from 0 to 1; at 0.5 the icon has alpha 0.5
                    // and scale 0.8, ending at alpha 0 and scale 0.6.
                    float progress = (float) animator.getAnimatedValue();
                    ((ImageView) this.v).setAlpha(1.0f - progress);
                    float scale = 1.0f - (progress * 0.4f);
                    ((ImageView) this.v).setScaleX(scale);
                    ((ImageView) this.v).setScaleY(scale);
                    break;
                default:
                    // Expects an int animator that yields percentages.
                    int percent = (int) animator.getAnimatedValue();
                    // Before layout the container width is 0, so 260 dp is used; for example, 780
                    // px at 50% gives a 390 px fill, and Math.max keeps it at least 1 px at 0%.
                    int width = ((FrameLayout) this.v).getWidth() > 0 ? ((FrameLayout) this.v).getWidth() : ScanHelper.dpToPx((MainActivity) this.context, 260.0f);
                    ((MainActivity) this.context).splashFill.getLayoutParams().width = Math.max(1, (width * percent) / 100);
                    ((MainActivity) this.context).splashFill.requestLayout();
                    ((MainActivity) this.context).splashPct.setText(percent + "%");
                    // The status text is set again on every update from 80 onward, not just once.
                    if (percent >= 80) ((MainActivity) this.context).splashStatus.setText("启动完成，欢迎回来");
                    break;
            }
        }
    }
