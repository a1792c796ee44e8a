package com.hs.pakimporter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** 复制日志到剪贴板，按钮短暂显示「已复制」 */
public final class CopyClickListener implements View.OnClickListener {
    public final TextView view;

    public CopyClickListener(TextView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        MainActivity a = (MainActivity) view.getContext();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("log", a.logText.toString()));
        view.setText("已复制");
        view.postDelayed(new ActionRunnable(4, this), 1500L);
    }
}
