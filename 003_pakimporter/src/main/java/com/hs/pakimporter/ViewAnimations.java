/*
 * Each method sets one property on the given animator and returns the same animator, so calls
 * chain. For example, shortDuration(fadeIn(v.animate())) fades to opaque over 180 ms, while
 * longDuration uses 400 ms.
 */
package com.hs.pakimporter;

import android.view.ViewPropertyAnimator;

/** 属性动画的常用设定 */
public abstract class ViewAnimations {
    public static ViewPropertyAnimator fadeIn(ViewPropertyAnimator a) { return a.alpha(1f); }
    public static ViewPropertyAnimator fadeOut(ViewPropertyAnimator a) { return a.alpha(0f); }
    public static ViewPropertyAnimator resetScaleX(ViewPropertyAnimator a) { return a.scaleX(1f); }
    public static ViewPropertyAnimator resetScaleY(ViewPropertyAnimator a) { return a.scaleY(1f); }
    public static ViewPropertyAnimator shortDuration(ViewPropertyAnimator a) { return a.setDuration(180L); }
    public static ViewPropertyAnimator longDuration(ViewPropertyAnimator a) { return a.setDuration(400L); }
}
