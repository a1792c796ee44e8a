package com.hs.pakimporter;

/** 调试解锁结果：只有服务器回复 ok 才解锁 */
public final class DebugUnlockCallback implements BoolCallback {
    public final TaskRunnable task;

    public DebugUnlockCallback(TaskRunnable task) { this.task = task; }

    @Override
    public final void onResult(Boolean ok) {
        MainActivity a = (MainActivity) task.target;
        if (ok != null && ok) {
            MainActivity.debugUnlocked = true;
            a.showDebug();
            a.log("调试已解锁");
        } else {
            a.toast("密码错误");
        }
    }
}
