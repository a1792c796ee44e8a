package com.hs.pakimporter;

import android.app.Dialog;
import android.view.View;

/** 强制更新框的「重新检查」：再取一次版本号，仍是旧版时不关闭 */
public final class DialogButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogButtonListener(MainActivity activity, Dialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        activity.log("正在检查版本…");
        new Thread(new TaskRunnable(new UpdateCallback(this), activity, 2)).start();
    }
}
