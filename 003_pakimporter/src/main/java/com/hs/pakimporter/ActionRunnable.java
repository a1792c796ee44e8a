package com.hs.pakimporter;

import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class ActionRunnable implements Runnable {
    public final int which;
    public final Object target;

    public ActionRunnable(int which, Object target) { this.which = which; this.target = target; }

    @Override
    public final void run() {
        switch (which) {
            case 0: ((FloatServiceRunnable) target).service.refreshHomeTexts(); return;
            case 1: ((ResetPaksClickListener) target).service.resetPaks(); return;
            case 2: { VolumeObserver v = (VolumeObserver) target; v.service.volPending = null; v.service.volDirection(); return; }
            case 3: {
                MenuClickListener l = (MenuClickListener) target; l.activity.refresh();
                /** 提示依赖形态：Data 模式可用→直接写游戏目录(无需Shizuku和Root) */
                if (ShellRunner.canUseDataDir()) {
                    l.activity.log("Data模式可用：无需 Shizuku 和 Root，直接读写游戏目录");
                } else {
                    l.activity.log("Data模式不可用：当前系统限制了游戏目录访问，请点「一键授权」补文件权限，或切换 Shizuku / 超级用户模式");
                } return; }
            case 4: try { ((CopyClickListener) target).view.setText("复制全部"); } catch (Throwable th) { } return;
            case 5: ((ShizukuPermissionListener) ((ActionRunnable) target).target).activity.refresh(); return;
            case 6: {
                ShellRunner.runPermProbe(new ActionRunnable(5, this));
                ((ShizukuPermissionListener) target).activity.toast(ShellRunner.isShizukuAvailable() ? "Shizuku 授权成功" : "Shizuku 授权被拒绝"); return; }
            case 7: ((ExitAnimationListener) ((ActionRunnable) target).target).activity.splashLayer.setVisibility(View.GONE); return;
            case 8: ViewAnimations.longDuration(ViewAnimations.fadeOut(((ExitAnimationListener) target).activity.splashLayer.animate())).withEndAction(new ActionRunnable(7, this)).start(); return;
            case 9: {
                ScanActivity a = (ScanActivity) target;
                UpdateCallback cb = new UpdateCallback(this);

                ArrayList<PakFileInfo> files = new ArrayList<PakFileInfo>();
                HashSet<String> seen = new HashSet<String>();
                File extractDir = PakPaths.getExtractDir(a);
                String[] dirs = ScanHelper.scanDirs;
                for (int d = 0; d < dirs.length; d++) {
                    File dir = new File(dirs[d]);
                    if (!dir.isDirectory()) continue;
                    String shortName = dirs[d];
                    int slash = shortName.lastIndexOf('/');
                    if (slash >= 0) shortName = shortName.substring(slash + 1);
                    cb.showStatus("扫描：" + shortName);
                    ScanHelper.scanDirectory(dir, 0, files, seen, extractDir,cb);
                    if (files.size() > 300) break;
                }


                if (files.isEmpty()) {
                    cb.showStatus("常见目录没找到，扫描手机存储…");
                    ScanHelper.scanDirectory(new File("/storage/emulated/0"), 2, files, seen, extractDir, cb);
                }

                if (files.isEmpty()) {
                    cb.showStatus("没找到资源文件，可点「手动选择文件」");
                }


                a.runOnUiThread(new TaskRunnable(this, files, 18));
                return; }
            case 10: ((ScanActivity) ((TaskRunnable) target).target).rebuild(); return;
            default: {
                /** 持续读取 TUN 文件描述符并丢弃数据，直到读取结束或出错 */
                FileInputStream in = null;
                try {
                    in = new FileInputStream(((VpnBlockService) target).fd.getFileDescriptor());
                    byte[] buf = new byte[32768];
                    while (in.read(buf) >= 0) { }
                } catch (Throwable t) { } finally {
                    try { if (in != null) in.close(); } catch (Throwable t2) { }
                } return; }
        }
    }
}
