package com.hs.pakimporter;

/** 检测注入状态：模式未就绪为 null，未注入为 ""，否则为已在 Paks 目录中的文件名 */
public final class InjectedStateRunnable implements Runnable {
    public final MainActivity activity;

    public InjectedStateRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.ui.post(new TaskRunnable(this, ShellRunner.injectedState(activity), 13));
    }
}
