/*
 * Keeps the apply and restore selection lists in static memory and persists both as newline-joined
 * strings in the private "cfg" preferences, so saving either tab rewrites both keys from the
 * current in-memory lists.
 */
package com.hs.pakimporter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public abstract class SelectionStore {
    // 导入/还原界面的选中列表
    public static final ArrayList<String> selectedApply = new ArrayList<String>();
    public static final ArrayList<String> selectedRestore = new ArrayList<String>();

    /**
     * An empty list yields an empty string, and an item containing a newline would come back as
     * separate items after splitLines.
     */
    public static String joinLines(ArrayList<String> v) {
        StringBuilder sb = new StringBuilder();
        for (String l : v) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(l);
        }
        return sb.toString();
    }

    /**
     * Always clears out first, so a null or empty string leaves it empty; entries are trimmed and
     * blank lines are dropped.
     */
    public static void splitLines(ArrayList<String> out, String v) {
        out.clear();
        if (v == null) return;
        for (String x : v.split("\n")) {
            String t = x.trim();
            if (t.length() > 0) out.add(t);
        }
    }

    // 从 cfg 恢复上次选择
    public static void loadSelections(Context ctx) {
        try {
            SharedPreferences p = ctx.getSharedPreferences("cfg", Context.MODE_PRIVATE);
            splitLines(selectedApply, p.getString("sel_apply", ""));
            splitLines(selectedRestore, p.getString("sel_restore", ""));
        } catch (Throwable ignored) {}
    }

    // 保存当前选择并写入 cfg
    public static void saveSelections(Context ctx, String curTab,
                                             ArrayList<String> selected) {
        // Any tab value other than exactly "restore", including null, updates the apply list.
        boolean isApply = !"restore".equals(curTab);
        if (isApply) {
            selectedApply.clear();
            selectedApply.addAll(selected);
        } else {
            selectedRestore.clear();
            selectedRestore.addAll(selected);
        }
        // apply() writes asynchronously, and preference errors are swallowed, so the in-memory
        // lists stay updated even if nothing is saved.
        try {
            ctx.getSharedPreferences("cfg", Context.MODE_PRIVATE).edit()
                    .putString("sel_apply", joinLines(selectedApply))
                    .putString("sel_restore", joinLines(selectedRestore))
                    .apply();
        } catch (Throwable ignored) {}
    }
}
