/*
 * Chooses one of three access modes (Shizuku, su, or direct data-directory access), probes whether
 * each works, and runs shell commands through the chosen one. runShellCommand and pushFileViaShell
 * both dispatch on the shared volatile accessMode. Data mode has no shell, so both return null
 * there, and every helper built on them, such as fileExists or removeAndCheckFile, then reports
 * failure. Results for su and the data directory are cached in static states with timestamps, so
 * isModeReady may block on a probe while isModeActive only reads cached states. pushFileViaShell
 * streams a file into a shell's stdin through pipeFileThroughProcess and a separate pump thread.
 */
package com.hs.pakimporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

/**
 * 权限模式（Shizuku / 超级用户 / Data）的选择、可用性检测与 shell 命令执行。
 */
public abstract class ShellRunner {

    /**
     * setAccessMode clamps to this range: any value outside 1..3 is stored as MODE_SHIZUKU.
     */
    public static final int MODE_SHIZUKU = 1, MODE_ROOT = 2, MODE_DATA = 3;
    /**
     * -1 means not probed yet; isModeActive treats only 1 as usable, so -1 and 0 both read as
     * unavailable. Of these, only dataState is written here, by canUseDataDir.
     */
    public static volatile int shizukuState = -1, suState = -1, dataState = -1; // 各模式是否可用
    public static volatile int pendingState;
    /**
     * Any value other than ROOT or DATA is dispatched as Shizuku by runShellCommand and
     * pushFileViaShell.
     */
    public static volatile int accessMode = MODE_SHIZUKU; //当前选用的模式（三选一）

    // Data 模式检测结果缓存 4000ms
    public static long dataCheckedAt = 0;               // data 可用性探测时间戳

    // ---------------- 通用 shell 输出读取 ----------------

    /**
     * 删除文件并确认结果：1=已删除，0=仍存在，-1=无法执行。
     */
    public static int removeAndCheckFile(String path) {
        // The path is escaped once and used twice; the existence test runs in the same shell right
        // after rm, so the answer reflects the state after removal.
        String p = quoteArg(path);
        String r = runShellCommand("rm -f '" + p + "'; test -e '" + p + "' && echo __EXIST__ || echo __GONE__");
        // null means no shell ran (Data mode, or the chosen mode is unavailable); output with
        // neither marker also maps to -1.
        if (r == null) return -1;
        if (r.indexOf("__GONE__") >= 0) return 1;
        if (r.indexOf("__EXIST__") >= 0) return 0;
        return -1;
    }

    /**
     * Swallows any close failure, so cleanup in finally blocks never replaces a method's result.
     */
    public static void closeQuietly(InputStream is) {
        if (is != null) {
            try { is.close(); } catch (Throwable ignored) {}
        }
    }

    // 转义单引号，供放进 '...' 的 shell 参数使用
    private static String quoteArg(String s) {
        // Each ' becomes '\'' which ends the quoted span, adds an escaped quote and reopens it:
        // a'b becomes a'\''b, which the shell reads as a'b. A null argument becomes the text null.
        return String.valueOf(s).replace("'", "'\\''");
    }

    /**
     * 检测 Data 模式是否可用：能否在数据目录中创建并删除测试文件。
     */
    public static boolean canUseDataDir() {
        // Both outcomes are cached: a result taken at t=1000 ms is returned unchanged for calls up
        // to t=4999 ms, then the probe reruns.
        long now = System.currentTimeMillis();
        if (dataState >= 0 && now - dataCheckedAt < 4000) {
            return dataState == 1;
        }
        int ok = 0;
        try {
            File dir = new File(PakPaths.getSdPaksPath(0));
            // Creates the directory when it is missing; if it is not a directory and cannot be
            // created, ok stays 0.
            if (dir.isDirectory() || dir.mkdirs()) {
                File probe = new File(dir, ".datatest");
                // Counts as usable only when a new file can be both created and deleted;
                // createNewFile returns false when .datatest already exists, which also gives 0,
                // and any exception leaves ok at 0.
                ok = probe.createNewFile() && probe.delete() ? 1 : 0;
            }
        } catch (Throwable ignored) {
        }
        dataState = ok;
        dataCheckedAt = now;
        return ok == 1;
    }

    /**
     * 当前模式可用时执行一条"无需管道数据"的 shell 命令，返回合并输出（stdout+stderr）。
     */
    public static String runShellCommand(String command) {
        // 按 accessMode 精确派发（三选一）
        if (accessMode == MODE_ROOT) {
            // In root mode an unavailable su returns null instead of falling back to Shizuku.
            if (isRootAvailable()) return runSuCommand(command);
            return null;
        }
        if (accessMode == MODE_DATA) {
            // Data mode never runs shell commands.
            return null;
        }
        if (isShizukuAvailable()) {
            return runShizukuCommand(command);
        }
        return null;
    }

    public static String runSuCommand(String command) {
        InputStream is = null;
        try {
            // 2>&1 folds stderr into stdout so one stream holds all output, and it is read to the
            // end before waitFor so the process cannot stall on a full pipe. The exit status is
            // not checked: a failing command still returns its text, and null comes only from an
            // exception, such as su not being present.
            Process p = Runtime.getRuntime().exec(new String[]{"su", "-c", command + " 2>&1"});
            is = p.getInputStream();
            String out = readStreamText(is);
            p.waitFor();
            return out;
        } catch (Throwable t) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    public static String runShizukuCommand(String command) {
        InputStream is = null;
        try {
            // Same pattern as runSuCommand, but sh runs through Shizuku with no environment or
            // working directory given.
            ShizukuRemoteProcess p = Shizuku.newProcess(new String[]{"sh", "-c", command + " 2>&1"}, null, null);
            is = p.getInputStream();
            String out = readStreamText(is);
            p.waitFor();
            return out;
        } catch (Throwable t) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    // ---------------- 文件状态查询（shell 版）----------------

    /**
     * 查询文件是否存在。
     */
    public static boolean fileExists(String path) {
        // The echoed marker makes the answer independent of the exit status; null output from an
        // unusable mode reads as false.
        String r = runShellCommand("test -e '" + quoteArg(path) + "' && echo __YES__ || echo __NO__");
        return r != null && r.indexOf("__YES__") >= 0;
    }

    /**
     * test -s is true only for a file that exists and is larger than zero bytes.
     */
    public static boolean fileNonEmpty(String path) {
        String r = runShellCommand("test -s '" + quoteArg(path) + "' && echo __YES__ || echo __NO__");
        return r != null && r.indexOf("__YES__") >= 0;
    }

    // ---------------- 模式名称与状态 ----------------

    public static String getModeName(int mode) {
        if (mode == MODE_SHIZUKU) return "Shizuku模式";
        if (mode == MODE_ROOT)    return "超级用户模式";
        if (mode == MODE_DATA)    return "Data模式";
        // Any other value, including 0, gets the not-selected label.
        return "未选择";
    }

    public static boolean isModeReady(int mode) {
        // Performs live checks that may spawn su or touch the file system, so it can block, unlike
        // isModeActive.
        if (mode == MODE_SHIZUKU) return isShizukuAvailable();
        if (mode == MODE_ROOT)    return isRootAvailable();
        if (mode == MODE_DATA)    return canUseDataDir();
        return false;
    }

    public static boolean isModeActive(int mode) {
        // Reads cached states only and never probes.
        if (mode == MODE_SHIZUKU) return shizukuState == 1;
        if (mode == MODE_ROOT)    return suState == 1;
        if (mode == MODE_DATA)    return dataState == 1;
        return false;
    }

    /**
     * 在后台线程探测各模式的可用性。
     */
    public static void runPermProbe(final Runnable onDone) {
        // Each call starts a new thread; onDone is handed to StateUpdateRunnable with flag 1 here
        // and 0 in runDataProbe.
        new Thread(new StateUpdateRunnable(onDone, 1), "perm-probe").start();
    }

    public static void runDataProbe(final Runnable onDone) {
        new Thread(new StateUpdateRunnable(onDone, 0), "data-probe").start();
    }

    public static String readStreamText(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Loops until read returns -1 at end of stream; the bytes are decoded once at the end, so
        // a UTF-8 character split across two 4096-byte reads stays intact.
        int n;
        while ((n = is.read(buf)) > 0) baos.write(buf, 0, n);
        return new String(baos.toByteArray(), "UTF-8");
    }

    /**
     * 检测 Root 模式是否真正可用——仅用 su 返回 uid=0（Shizuku 有独立状态，此处不掺入）。
     * 结果缓存 60 秒。
     */
    public static int rootCacheState = -1;   // -1未检测 / 1可用 / 0不可用
    public static long rootCheckedAt = 0;

    public static boolean isRootAvailable() {
        long now = System.currentTimeMillis();
        // A negative result is cached too: if su is denied at t=0, root reads as unavailable until
        // t=60000 ms even if access is granted in between.
        if (rootCacheState >= 0 && now - rootCheckedAt < 60000) {
            return rootCacheState == 1;
        }
        String out = runSuCommand("id");
        // Looks for uid=0 anywhere in the output of id; null output or any other uid gives false.
        boolean ok = out != null && out.indexOf("uid=0") >= 0;
        rootCacheState = ok ? 1 : 0;
        rootCheckedAt = now;
        return ok;
    }

    // ---------------- 模式持久选择 + 三种模式分别处理 ----------------

    /**
     * 设定三模式下真正干活的通道（由 UI "切换权限模式" 三选一直接设定）。
     */
    public static void setAccessMode(MainActivity act, int mode) {
        // Example: 0 or 4 is stored as MODE_SHIZUKU (1).
        if (mode < MODE_SHIZUKU || mode > MODE_DATA) mode = MODE_SHIZUKU;
        accessMode = mode;
        try {
            // Saved under mode_sel with asynchronous apply; if saving throws, the in-memory mode
            // is still switched.
            getPrefs(act).edit().putInt("mode_sel", mode).apply();
        } catch (Throwable ignored) {
        }
    }

    // 模式选择的可用性判定

    public static boolean isShizukuAvailable() {
        try {
            // Needs both a live Shizuku binder and the granted permission; any exception while
            // asking counts as unavailable.
            return Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }

    // ---------------- 偏好设置 ----------------

    public static SharedPreferences getPrefs(Context ctx) {
        // Every setting used here (mode_sel, vpn, auth_date) lives in the one private preferences
        // file cfg.
        return ctx.getSharedPreferences("cfg", Context.MODE_PRIVATE);
    }

    public static void setVpnEnabled(Context ctx, boolean on) {
        getPrefs(ctx).edit().putBoolean("vpn", on).apply();
    }

    /**
     * 通过 shell 把文件内容写入 {@code destPath}（cat > 重定向），写入后 chmod 644。
     * 返回 shell 输出，无法执行时返回 null。
     */
    public static String pushFileViaShell(File srcFile, String destPath) {
        String p = quoteArg(destPath);
        // cat copies stdin into the file, and each && makes chmod run only after a successful
        // write and __OK__ print only when both succeed. Callers must look for __OK__ in the
        // returned text.
        String cmd = "cat > '" + p + "' && chmod 644 '" + p + "' && echo __OK__";
        // 按 accessMode 精确派发（三选一）
        if (accessMode == MODE_ROOT) {
            if (!isRootAvailable()) return null;
            // Factory variant 0 serves the root branch and 1 the Shizuku branch.
            return pipeFileThroughProcess(srcFile, new ShellProcessFactory(0), cmd);
        }
        if (accessMode == MODE_DATA) {
            return null;
        }
        if (isShizukuAvailable()) {
            return pipeFileThroughProcess(srcFile, new ShellProcessFactory(1), cmd);
        }
        return null;
    }

    /**
     * 把 file 内容以二进制流喂进 factory 起的一个 shell 进程 stdin（写入期间读 stdout 防死锁）。
     */
    public static String pipeFileThroughProcess(File f, ShellProcessFactory factory, String cmd) {
        InputStream is = null;
        OutputStream os = null;
        try {
            Process p = factory.exec(cmd);
            is = p.getInputStream();
            os = p.getOutputStream();
            // The 4-argument constructor makes f the payload and os the target. Kind 20 takes
            // TaskRunnable's default branch, which copies the file into the process stdin and
            // closes it, giving cat its end of input. Reading stdout here at the same time keeps
            // the process from blocking on output while input is still being fed.
            Thread pump = new Thread(new TaskRunnable(f, os, 20, 0), "pak-pump");
            pump.start();
            String out = readStreamText(is);
            p.waitFor();
            // waitFor returns when the process exits; the pump then gets at most 5 seconds before
            // the output is returned.
            try { pump.join(5000); } catch (InterruptedException ignored) {}
            return out;
        } catch (Throwable t) {
            return null;
        } finally {
            closeQuietly(is);
            // Closing here covers the paths where the pump never ran or an exception occurred.
            if (os != null) {
                try { os.close(); } catch (Throwable ignored) {}
            }
        }
    }

    // ---------------- 注入与还原（按 accessMode 三选一）----------------

    /** applied.txt 中记录的已注入文件名 */
    public static ArrayList<String> readApplied(Context ctx) {
        ArrayList<String> list = new ArrayList<String>();
        File f = PakPaths.getAppliedFile(ctx);
        InputStream in = null;
        try {
            if (f.isFile()) { in = new FileInputStream(f); SelectionStore.splitLines(list, readStreamText(in)); }
        } catch (Throwable ignored) {
        } finally {
            closeQuietly(in);
        }
        return list;
    }

    public static void writeApplied(Context ctx, ArrayList<String> names) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(PakPaths.getAppliedFile(ctx));
            out.write(SelectionStore.joinLines(names).getBytes("UTF-8"));
        } catch (Throwable ignored) {
        } finally {
            try { if (out != null) out.close(); } catch (Throwable ignored) {}
        }
    }

    /** 把文件放进 Paks 目录：Data 模式直接复制，其它模式经 shell 写入 */
    public static boolean putFile(File src, String destPath) {
        if (accessMode != MODE_DATA) {
            String out = pushFileViaShell(src, destPath);
            return out != null && out.indexOf("__OK__") >= 0;
        }
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(src);
            os = new FileOutputStream(destPath);
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return true;
        } catch (Throwable t) {
            return false;
        } finally {
            closeQuietly(in);
            try { if (os != null) os.close(); } catch (Throwable ignored) {}
        }
    }

    /** 注入：把选中的资源文件放进每个可用的 Paks 目录并记入 applied.txt；返回放入的文件数，-1 为找不到 Paks 目录 */
    public static int applyPaks(Context ctx, List<String> paths) {
        ArrayList<String> dirs = PakPaths.getCandidatePaths();
        if (dirs.isEmpty()) return -1;
        ArrayList<String> applied = readApplied(ctx);
        int count = 0;
        for (String path : paths) {
            File src = new File(path);
            if (!src.isFile()) continue;
            boolean ok = false;
            for (String dir : dirs) ok |= putFile(src, dir + "/" + src.getName());
            if (!ok) continue;
            count++;
            if (!applied.contains(src.getName())) applied.add(src.getName());
        }
        writeApplied(ctx, applied);
        return count;
    }

    /** 还原：从 Paks 目录删去 applied.txt 记录的文件；返回删去的文件数，-1 为找不到 Paks 目录 */
    public static int resetPaks(Context ctx) {
        ArrayList<String> dirs = PakPaths.getCandidatePaths();
        if (dirs.isEmpty()) return -1;
        ArrayList<String> applied = readApplied(ctx);
        ArrayList<String> left = new ArrayList<String>();
        int count = 0;
        for (String name : applied) {
            boolean gone = true;
            for (String dir : dirs) {
                String p = dir + "/" + name;
                if (accessMode == MODE_DATA) { new File(p).delete(); gone &= !new File(p).exists(); }
                else gone &= removeAndCheckFile(p) == 1;
            }
            if (gone) count++; else left.add(name);
        }
        writeApplied(ctx, left);
        return count;
    }

    /** 注入状态：模式未就绪为 null，没有已注入文件在 Paks 目录中为 ""，否则为这些文件名 */
    public static String injectedState(Context ctx) {
        if (!isModeReady(accessMode)) return null;
        ArrayList<String> dirs = PakPaths.getCandidatePaths();
        if (dirs.isEmpty()) return null;
        ArrayList<String> found = new ArrayList<String>();
        for (String name : readApplied(ctx)) {
            for (String dir : dirs) {
                String p = dir + "/" + name;
                if (accessMode == MODE_DATA ? new File(p).isFile() : fileExists(p)) { found.add(name); break; }
            }
        }
        return SelectionStore.joinLines(found);
    }
}
