package com.hs.pakimporter;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/** 游戏 Paks 目录的路径与候选判定（SD 卡 / Data 两套） */
public abstract class PakPaths {
    /** SD 卡路径下的 Paks 目录 */
    public static String getSdPaksPath(int userId) {
        return "/storage/emulated/" + userId + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks";
    }

    /** 把 /storage/emulated/<userId>/... 换成 /data/media/<userId>/...，不是该前缀时返回 null */
    public static String toDataMediaPath(String sdPath) {
        if (sdPath == null) return null;
        if (sdPath.startsWith("/storage/emulated/")) {
            int slash = sdPath.indexOf('/', 18);
            if (slash > 0) return "/data/media/" + sdPath.substring(18, slash) + sdPath.substring(slash);
        }
        return null;
    }

    public static String getDataPaksPath(int userId) {
        return "/data/media/" + userId + "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks";
    }

    /** 把可访问的 Paks 目录加入候选：可直接访问时先用文件 API 判断，未命中再交给 ShellRunner 判断 */
    public static void addCandidate(ArrayList<String> list, String sdPath, String dataPath) {
        boolean ready = ShellRunner.canUseDataDir();
        if (ready) {
            if (new File(sdPath).isDirectory()) { list.add(sdPath); return; }
            if (dataPath != null && new File(dataPath).isDirectory()) { list.add(dataPath); return; }
        }
        if (ShellRunner.fileExists(sdPath)) list.add(sdPath);
        else if (dataPath != null && ShellRunner.fileExists(dataPath)) list.add(dataPath);
    }

    /** 返回所有可用的 Paks 目录 */
    public static ArrayList<String> getCandidatePaths() {
        ArrayList<String> list = new ArrayList<String>();
        addCandidate(list, getSdPaksPath(0), getDataPaksPath(0));
        /** 用户 999 的目录一并纳入候选 */
        addCandidate(list, getSdPaksPath(999), getDataPaksPath(999));
        return list;
    }

    /** 应用外部私有目录（作解压与状态存储） */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = new File("/sdcard/Android/data/" + context.getPackageName() + "/files");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getExtractDir(Context context) {
        File dir = new File(getAppDir(context), "extract");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getAppliedFile(Context context) {
        return new File(getAppDir(context), "applied.txt");
    }

}
