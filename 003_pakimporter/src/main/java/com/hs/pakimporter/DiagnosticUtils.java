package com.hs.pakimporter;

import android.os.Build;

import java.util.ArrayList;

/** 诊断报告：版本、系统、模式状态、Paks 目录、已注入文件与日志 */
public abstract class DiagnosticUtils {
    public static String buildReport(MainActivity a, String log) {
        StringBuilder sb = new StringBuilder();
        sb.append("版本：").append(a.verCode()).append('\n');
        sb.append("系统：Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(") ")
                .append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("当前模式：").append(ShellRunner.getModeName(ShellRunner.accessMode)).append('\n');
        sb.append("Shizuku：").append(ShellRunner.isShizukuAvailable() ? "可用" : "不可用").append('\n');
        sb.append("Root：").append(ShellRunner.isRootAvailable() ? "可用" : "不可用").append('\n');
        sb.append("Data模式：").append(ShellRunner.canUseDataDir() ? "可用" : "不可用").append('\n');
        ArrayList<String> dirs = PakPaths.getCandidatePaths();
        sb.append("Paks目录：").append(dirs.isEmpty() ? "未找到" : SelectionStore.joinLines(dirs)).append('\n');
        sb.append("已注入：").append(SelectionStore.joinLines(ShellRunner.readApplied(a))).append('\n');
        sb.append("—— 日志 ——\n").append(log == null ? "" : log);
        return sb.toString();
    }
}
