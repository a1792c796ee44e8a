/*
 * One Runnable type performs many unrelated jobs, chosen by taskKind, with target and payload cast
 * to different types in each case. Several kinds chain: 12 starts 4 on a new thread, 4 posts 3 to
 * the main looper, 2 posts 1, 11 posts 10, and each later step reaches its callback through the
 * earlier runnable passed as its target. Kind 20, created by pipeFileThroughProcess, falls to the
 * default branch and copies a file into a process stdin. The 4-argument constructor takes the
 * payload first and the target second.
 */
package com.hs.pakimporter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public final class TaskRunnable implements Runnable {
    /**
     * Its type depends on taskKind, for example a File, a message String, a View, a Runnable or a
     * list of Uri.
     */
    public final Object payload;
    public final Object target;
    public final int taskKind;

    @Override
    public final void run() {
        String str = "";
        Integer i = null;
        switch (this.taskKind) {
            case 0:
                // Delivers the payload string to the StringCallback held as owner of a
                // StatsRunnable.
                StatsRunnable runnable = (StatsRunnable) this.target;
                ((StringCallback) runnable.owner).onResult((String) this.payload);
                return;
            case 1:
                // Posted by case 2 with that kind-2 runnable as target, so its target is the
                // IntCallback; the payload is null when the version fetch failed.
                TaskRunnable boolRunnable = (TaskRunnable) this.target;
                ((IntCallback) boolRunnable.target).onResult((Integer) this.payload);
                return;
            case 2:
                IntCallback intCallback = (IntCallback) this.target;
                // The millisecond timestamp makes every request address distinct.
                StringBuilder sb = new StringBuilder(ConfigUtils.baseUrl + "/ver.txt");
                sb.append("?t=");
                sb.append(System.currentTimeMillis());
                String httpGet = ConfigUtils.httpGet(sb.toString());
                if (httpGet != null && httpGet.trim().length() > 0) {
                    try {
                        // Only the first line counts: '12\n...' stores 12 in ver.txt and reports
                        // 12, while non-numeric text throws, is ignored, and leaves i null.
                        int parseInt = Integer.parseInt(httpGet.trim().split("\n")[0].trim());
                        ConfigUtils.writeConfig((Context) this.payload, "ver.txt", String.valueOf(parseInt));
                        i = Integer.valueOf(parseInt);
                    } catch (Throwable ignored) {
                    }
                }
                // The result, including a null from a failed fetch, is reported on the main
                // looper; with no callback nothing is posted, though a parsed number is still
                // saved.
                if (intCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, i, 1));
                    return;
                }
                return;
            case 3:
                // target is the kind-4 runnable that posted this one, and its target is the
                // BoolCallback.
                BoolCallback boolCallback = (BoolCallback) ((TaskRunnable) this.target).target;
                if (boolCallback != null) {
                    String str3 = (String) this.payload;
                    // The comparison is case-sensitive: only ok after trimming gives true, and a
                    // null reply is compared as an empty string and gives false.
                    boolCallback.onResult("ok".equals(str3 != null ? str3.trim() : str));
                    return;
                }
                return;
            case 4:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("pwd=");
                String str4 = (String) this.payload;
                Boolean bool = ConfigUtils.verifyResult;
                try {
                    // The password is URL-encoded into a pwd= form body; a null password makes
                    // encode throw, and the fallback then leaves the body as just pwd=.
                    str4 = URLEncoder.encode(str4, "UTF-8");
                } catch (Throwable th) {
                    // If encoding fails, each character outside A-Z, a-z and 0-9 becomes _.
                    str4 = str4 != null ? str4.replaceAll("[^A-Za-z0-9]", "_") : str;
                }
                sb2.append(str4);
                // postVerify runs on this thread and blocks; its reply goes to the main looper as
                // kind 3 with this runnable as target.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, ConfigUtils.postVerify(sb2.toString()), 3));
                return;
            case 5:
                View view = (View) this.payload;
                // A view already removed from its parent is not animated.
                if (view.getParent() != null) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    AnimHelper.setFastDuration(animator);
                    animator.setInterpolator(new DecelerateInterpolator());
                    // Both listeners are given this runnable rather than the view itself.
                    animator.addUpdateListener(new BounceAnimListener(0, this));
                    animator.addListener(new BounceEndListener(this));
                    animator.start();
                    return;
                }
                return;
            case 6:
                String message = (String) this.payload;
                // target is a MessageReceiver whose context is a FloatService.
                FloatService service = (FloatService) ((MessageReceiver) this.target).context;
                if (message != null && message.length() > 0) {
                    ToastHelper.showToastAsync(service, message);
                }
                // The refresh and ping run even when there is no message to show.
                service.refreshHomeTexts();
                service.pingGuard();
                return;
            case 7:
                FloatService floatWindowService = (FloatService) this.target;
                LinearLayout linearLayout = (LinearLayout) this.payload;
                // Animates only while this layout is still the service's current panel and the
                // service is not hiding, so a replaced or closing panel is left alone.
                if (floatWindowService.panel == linearLayout && !floatWindowService.hiding) {
                    linearLayout.setPivotX(linearLayout.getWidth() / 2.0f);
                    AnimHelper.setPivotYTop(linearLayout);
                    ViewPropertyAnimator animate = linearLayout.animate();
                    ViewAnimations.shortDuration(ViewAnimations.resetScaleY(ViewAnimations.resetScaleX(ViewAnimations.fadeIn(animate)))).setInterpolator(new DecelerateInterpolator(1.5f)).start();
                    return;
                }
                return;
            case 8:
                MenuClickListener slotMenuClickListener = (MenuClickListener) this.target;
                // Nothing happens when the debug view does not exist; case 9 follows the same
                // rule.
                if (slotMenuClickListener.activity.dbgCardVal != null) {
                    slotMenuClickListener.activity.dbgCardVal.setText((String) this.payload);
                    slotMenuClickListener.activity.dbgCardVal.setTextColor(-15293622); // 0xFF16A34A
                    return;
                }
                return;
            case 9:
                MenuClickListener slotMenuClickListener2 = (MenuClickListener) this.target;
                if (slotMenuClickListener2.activity.dbgNextCardVal != null) {
                    slotMenuClickListener2.activity.dbgNextCardVal.setText((String) this.payload);
                    slotMenuClickListener2.activity.dbgNextCardVal.setTextColor(-15293622); // 0xFF16A34A
                    return;
                }
                return;
            case 10:
                // target is the kind-11 runnable that posted this task, and its target is the
                // MainActivity.
                TaskRunnable reportTask = (TaskRunnable) this.target;
                ((MainActivity) reportTask.target).showDiagDialog((String) this.payload);
                return;
            case 11:
                MainActivity activity = (MainActivity) this.target;
                // The report is built on the current thread, then shown through a kind-10 task
                // posted to the ui view.
                activity.ui.post(new TaskRunnable(this, DiagnosticUtils.buildReport(activity, (String) this.payload), 10));
                return;
            case 12:
                String trim = String.valueOf(((EditText) this.payload).getText()).trim();
                DebugUnlockCallback debugUnlockCallback = new DebugUnlockCallback(this);
                Boolean bool2 = ConfigUtils.verifyResult;
                if (trim != null) {
                    str = trim.trim();
                }
                // An empty entry is rejected at once, without any network call.
                if (str.length() == 0) {
                    debugUnlockCallback.onResult(Boolean.FALSE);
                    return;
                } else {
                    // The 4-argument constructor makes str the payload and the callback the
                    // target. Case 4 runs on this new thread and posts case 3, which reads the
                    // callback back from the kind-4 runnable and casts it to BoolCallback.
                    new Thread(new TaskRunnable(str, debugUnlockCallback, 4, 0)).start();
                    return;
                }
            case 13:
                InjectedStateRunnable stateRunnable = (InjectedStateRunnable) this.target;
                TextView textView = stateRunnable.activity.fileStateView;
                if (textView != null) {
                    String state = (String) this.payload;
                    // null shows the not-detectable label, an empty string the not-injected label,
                    // and any other text the injected label.
                    if (state == null) {
                        textView.setText("无法检测（模式未就绪）");
                        stateRunnable.activity.fileStateView.setTextColor(-6643284);
                        return;
                    } else if (state.length() == 0) {
                        textView.setText("未注入美化");
                        stateRunnable.activity.fileStateView.setTextColor(-6643284);
                        return;
                    } else {
                        textView.setText("已注入美化");
                        stateRunnable.activity.fileStateView.setTextColor(-15293622); // 0xFF16A34A
                        return;
                    }
                }
                return;
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                // The refresh happens first, so the screen updates even when the action is
                // skipped.
                mainActivity.refresh();
                // Only cached states are used. Example: accessMode 2 with suState still -1 logs
                // the root-not-detected message and never runs the payload Runnable.
                if (!ShellRunner.isModeActive(ShellRunner.accessMode)) {
                    StringBuilder sb5 = new StringBuilder("未执行：");
                    sb5.append(ShellRunner.getModeName(ShellRunner.accessMode));
                    sb5.append("不可用（");
                    int mode = ShellRunner.accessMode;
                    String reason;
                    if (mode == 1) {
                        reason = "Shizuku 未运行或未授权";
                    } else if (mode == 2) {
                        reason = "未检测到 Root";
                    } else {
                        reason = mode == 3 ? "Data模式不可用（系统限制了游戏目录访问）" : "未选择模式";
                    }
                    sb5.append(reason);
                    sb5.append("），可到「权限」页点其它模式切换（三选一）");
                    mainActivity.log(sb5.toString());
                    return;
                }
                ((Runnable) this.payload).run();
                return;
            case 15:
                // target is a MessageReceiver whose context is the MainActivity.
                MessageReceiver receiver = (MessageReceiver) this.target;
                ((MainActivity) receiver.context).append((String) this.payload);
                return;
            case 16:
                // Uses the application context rather than the target itself.
                ToastHelper.showOverlayToast(((Context) this.target).getApplicationContext(), (String) this.payload);
                return;
            // Reached from UpdateCallback.showStatus: target is the UpdateCallback, its owner an
            // ActionRunnable, whose target is the ScanActivity.
            case 17:
                ((ScanActivity) ((ActionRunnable) ((UpdateCallback) this.target).owner).target).status.setText((String) this.payload);
                return;
            case 18:
                ActionRunnable actionRunnable = (ActionRunnable) this.target;
                ((ScanActivity) actionRunnable.target).items.addAll((ArrayList) this.payload);
                ((ScanActivity) actionRunnable.target).rebuild();
                return;
            case 19:
                ArrayList<Uri> uris = (ArrayList<Uri>) this.payload;
                ArrayList<PakFileInfo> found = new ArrayList<PakFileInfo>();
                UpdateCallback cb = new UpdateCallback(new ActionRunnable(9, this.target));
                // Runs on a worker: status goes through showStatus and the rows are collected in found,
                // which kind 18 adds to items on the UI thread once, even if every Uri was skipped.
                for (Uri uri : uris) {
                    // A Uri that cannot be copied in is skipped and gets no entry.
                    File copyIn = ((ScanActivity) this.target).copyIn(uri);
                    if (copyIn == null) {
                        // 复制失败时跳过
                    } else {
                        // The extension check ignores case via Locale.US, so NAME.ZIP also counts
                        // as an archive.
                        if (copyIn.getName().toLowerCase(Locale.US).endsWith(".zip")) {
                            cb.showStatus("解压：" + copyIn.getName());
                            File extractDir = PakPaths.getExtractDir((ScanActivity) this.target);
                            ArrayList fromZip = new ArrayList();
                            // Entries found in the archive go into a new list; a new HashSet is
                            // passed for each archive.
                            ScanHelper.addPaksFromZip(fromZip, new HashSet(), copyIn, extractDir, null);
                            if (fromZip.isEmpty()) {
                                // An archive with no entries still gets one disabled row with a
                                // note.
                                PakFileInfo pakFileInfo = new PakFileInfo();
                                pakFileInfo.path = copyIn.getAbsolutePath();
                                pakFileInfo.name = copyIn.getName();
                                pakFileInfo.size = copyIn.length();
                                pakFileInfo.enabled = false;
                                pakFileInfo.note = "压缩包内没有资源文件";
                                found.add(pakFileInfo);
                            } else {
                                found.addAll(fromZip);
                            }
                        } else {
                            // Any non-zip file is listed as is and marked as manually selected.
                            PakFileInfo pakFileInfo2 = new PakFileInfo();
                            pakFileInfo2.path = copyIn.getAbsolutePath();
                            pakFileInfo2.name = copyIn.getName();
                            pakFileInfo2.size = copyIn.length();
                            pakFileInfo2.note = "手动选择";
                            found.add(pakFileInfo2);
                        }
                    }
                }
                ((ScanActivity) this.target).runOnUiThread(new TaskRunnable(cb.owner, found, 18));
                return;
            default:
                // Reached with kind 20 from pipeFileThroughProcess: target is the process stdin
                // and payload the source file.
                OutputStream outputStream = (OutputStream) this.target;
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream((File) this.payload);
                    // Copies in 64 KiB chunks until read returns -1.
                    byte[] buf = new byte[65536];
                    while (true) {
                        int n = fileInputStream.read(buf);
                        if (n <= 0) {
                            break;
                        }
                        outputStream.write(buf, 0, n);
                    }
                    outputStream.flush();
                    try {
                        // Closing the output ends the shell's input, which lets cat finish.
                        outputStream.close();
                    } catch (Throwable ignored) {
                    }
                    try {
                        fileInputStream.close();
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                } catch (Throwable t) {
                    try {
                        // On any failure the output is still closed, so the process is not left
                        // waiting for more input.
                        outputStream.close();
                    } catch (Throwable ignored) {
                    }
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Stores the arguments under their own names; most kinds are built this way.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.taskKind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The first argument becomes payload and the second target, and variant is ignored;
     * pipeFileThroughProcess and case 12 rely on this order.
     */
    public TaskRunnable(Object payload, Object target, int kind, int variant) {
        this.taskKind = kind;
        this.payload = payload;
        this.target = target;
    }
}
