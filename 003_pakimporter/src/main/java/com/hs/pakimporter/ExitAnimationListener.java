package com.hs.pakimporter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** 启动进度走完：图标淡出缩小、启动层淡出隐藏，再显示免责声明 */
public final class ExitAnimationListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public ExitAnimationListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ValueAnimator icon = ValueAnimator.ofFloat(0f, 1f);
        AnimHelper.setSlowDuration(icon);
        icon.addUpdateListener(new SplashAnimListener(activity, activity.splashIcon, 0));
        icon.start();
        new ActionRunnable(8, this).run();
        activity.showDisclaimer();
    }
}
