/*
 * 260 ms for slow animators, 90 ms for fast ones, and a pivot on the top edge so a vertical scale
 * grows downward from it.
 */
package com.hs.pakimporter;

import android.animation.ValueAnimator;
import android.view.View;

/** 数值动画时长与缩放支点 */
public abstract class AnimHelper {
    public static void setSlowDuration(ValueAnimator v) { v.setDuration(260L); }
    public static void setFastDuration(ValueAnimator v) { v.setDuration(90L); }
    public static void setPivotYTop(View v) { v.setPivotY(0f); }
}
