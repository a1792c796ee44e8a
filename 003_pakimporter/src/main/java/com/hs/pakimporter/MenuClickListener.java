/*
 * Handles a tap on the refresh control in two parts. It always starts ShellRunner's Data-mode
 * probe, with ActionRunnable code 3 as the callback. When MainActivity.debugUnlocked is set, it
 * also runs itself on a new thread. That thread fetches card.txt for today and for tomorrow and
 * posts each text to the activity's UI handler as TaskRunnable codes 8 and 9.
 */
package com.hs.pakimporter;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 「权限」刷新：重测 Data 模式并提示；调试解锁后另取今日与明日卡密 */
public final class MenuClickListener implements View.OnClickListener, Runnable {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        ShellRunner.runDataProbe(new ActionRunnable(3, this));
        // The two fetches block on the network, so they run on a separate thread rather than on
        // the UI thread that delivered the click.
        if (MainActivity.debugUnlocked) new Thread(this).start();
    }

    @Override
    public final void run() {
        // Tomorrow is the current time plus 86,400,000 ms, which is 24 hours, formatted as
        // yyyy-MM-dd. Locale.US keeps the digits ASCII in every device locale.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        activity.ui.post(new TaskRunnable(this, ConfigUtils.httpGet(ConfigUtils.baseUrl + "/card.txt?d=" + CardHelper.todayDate()), 8));
        activity.ui.post(new TaskRunnable(this, ConfigUtils.httpGet(ConfigUtils.baseUrl + "/card.txt?d=" + tomorrow), 9));
    }
}
