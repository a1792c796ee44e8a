package com.hs.pakimporter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** 免责声明「收到」：关闭并记下已阅，随后开始启动校验 */
public final class DisclaimerDismissListener implements View.OnClickListener {
    public final boolean isFirst;
    public final Activity activity;
    public final Dialog dialog;

    public DisclaimerDismissListener(boolean isFirst, Activity activity, Dialog dialog) {
        this.isFirst = isFirst; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try { dialog.dismiss(); } catch (Throwable ignored) { }
        if (isFirst) ShellRunner.getPrefs(activity).edit().putBoolean("disclaimer_read", true).apply();
        if (activity instanceof MainActivity) ((MainActivity) activity).runChecks();
    }
}
