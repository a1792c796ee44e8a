package com.hs.pakimporter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import rikka.shizuku.Shizuku;

/** 主界面：启动动画、免责声明、启动校验（版本、开关、卡密）、权限模式、注入状态、日志与诊断 */
public class MainActivity extends Activity implements IntCallback {
    public static final String ACTION_LOG = "com.hs.pakimporter.LOG";
    /** 调试解锁只在本次运行内有效，不存入设置 */
    public static volatile boolean debugUnlocked;

    public View ui;
    public FrameLayout splashLayer;
    public ImageView splashIcon;
    public View splashFill;
    public TextView splashPct, splashStatus, dbgCardVal, dbgNextCardVal, fileStateView;
    public final StringBuilder logText = new StringBuilder();
    public Dialog cardDialog;
    public TextView cardMsg;
    TextView logView;
    LinearLayout dbgRow;
    final TextView[] modeViews = new TextView[4];
    MessageReceiver logReceiver;
    ShizukuPermissionListener shizukuListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShellRunner.accessMode = ShellRunner.getPrefs(this).getInt("mode_sel", ShellRunner.MODE_SHIZUKU);
        SelectionStore.loadSelections(this);
        FrameLayout root = new FrameLayout(this);
        ui = buildMain();
        root.addView(ui);
        splashLayer = buildSplash();
        root.addView(splashLayer);
        setContentView(root);

        logReceiver = new MessageReceiver(this, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(logReceiver, new IntentFilter(ACTION_LOG), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(logReceiver, new IntentFilter(ACTION_LOG));
        shizukuListener = new ShizukuPermissionListener(this);
        try { Shizuku.addRequestPermissionResultListener(shizukuListener); } catch (Throwable ignored) { }

        final boolean chosen = ShellRunner.getPrefs(this).contains("mode_sel");
        ShellRunner.runPermProbe(() -> {
            int p = ShellRunner.pendingState;
            // 尚未选过模式时按检测结果选：Shizuku > Root > Data
            if (!chosen && p != 3) ShellRunner.setAccessMode(this, p == 4 ? ShellRunner.MODE_DATA : p);
            refresh();
        });

        ValueAnimator progress = ValueAnimator.ofInt(0, 100);
        progress.setDuration(1200L);
        progress.addUpdateListener(new SplashAnimListener(this, (View) splashFill.getParent(), 1));
        progress.addListener(new ExitAnimationListener(this));
        progress.start();
    }

    @Override
    protected void onDestroy() {
        try { unregisterReceiver(logReceiver); } catch (Throwable ignored) { }
        try { Shizuku.removeRequestPermissionResultListener(shizukuListener); } catch (Throwable ignored) { }
        super.onDestroy();
    }

    private FrameLayout buildSplash() {
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(0xFFF4F6FA);
        layer.setClickable(true);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        splashIcon = new ImageView(this);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFF2F6BFF);
        splashIcon.setImageDrawable(icon);
        // 图标外两圈转动的加载环
        FrameLayout rings = new FrameLayout(this);
        rings.addView(new SpinnerView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int iconSize = ScanHelper.dpToPx(this, 72);
        rings.addView(splashIcon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        box.addView(rings, new LinearLayout.LayoutParams(ScanHelper.dpToPx(this, 160), ScanHelper.dpToPx(this, 160)));
        ScanHelper.addVerticalSpacer(this, box, 18);
        TextView title = ScanHelper.createTitleView(this, getString(R.string.app_name));
        box.addView(title);
        ScanHelper.addVerticalSpacer(this, box, 18);
        FrameLayout track = new FrameLayout(this);
        track.setBackground(ScanHelper.createRoundedBackground(0xFFE1E5EC, 4, this));
        splashFill = new View(this);
        splashFill.setBackground(ScanHelper.createRoundedBackground(0xFF2F6BFF, 4, this));
        track.addView(splashFill, new FrameLayout.LayoutParams(1, FrameLayout.LayoutParams.MATCH_PARENT));
        box.addView(track, new LinearLayout.LayoutParams(ScanHelper.dpToPx(this, 260), ScanHelper.dpToPx(this, 8)));
        splashPct = ScanHelper.createTextView(this, "0%", 13, 0xFF6B7488);
        box.addView(splashPct);
        splashStatus = ScanHelper.createTextView(this, "正在启动…", 13, 0xFF6B7488);
        splashStatus.setId(R.id.splash_status);
        box.addView(splashStatus);
        layer.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layer;
    }

    private View buildMain() {
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(0xFFF4F6FA);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = ScanHelper.dpToPx(this, 14);
        page.setPadding(pad, pad, pad, pad);
        LinearLayout modes = ScanHelper.createVerticalLayout(this);
        modes.addView(ScanHelper.createTitleView(this, "权限模式（三选一）"));
        int[] ids = {0, R.id.mode_shizuku, R.id.mode_root, R.id.mode_data};
        for (int m = ShellRunner.MODE_SHIZUKU; m <= ShellRunner.MODE_DATA; m++) {
            final int mode = m;
            TextView row = ScanHelper.createTextView(this, ShellRunner.getModeName(m), 15, 0xFF171A20);
            row.setId(ids[m]);
            int p = ScanHelper.dpToPx(this, 10);
            row.setPadding(p, p, p, p);
            row.setOnClickListener(v -> chooseMode(mode));
            modeViews[m] = row;
            ScanHelper.addVerticalSpacer(this, modes, 6);
            modes.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ScanHelper.addVerticalSpacer(this, modes, 6);
        Button refresh = ScanHelper.createButton(this, "重新检测权限", 0xFFE1E5EC);
        refresh.setId(R.id.refresh);
        refresh.setOnClickListener(new MenuClickListener(this));
        modes.addView(refresh);
        page.addView(modes);
        ScanHelper.addVerticalSpacer(this, page, 10);

        LinearLayout state = ScanHelper.createVerticalLayout(this);
        state.addView(ScanHelper.createTitleView(this, "美化状态"));
        fileStateView = ScanHelper.createTextView(this, "检测中…", 15, 0xFF9AA1AC);
        fileStateView.setId(R.id.file_state);
        state.addView(fileStateView);
        dbgRow = new LinearLayout(this);
        dbgRow.setOrientation(LinearLayout.VERTICAL);
        dbgRow.setVisibility(View.GONE);
        dbgCardVal = ScanHelper.createTextView(this, "", 13, 0xFF6B7488);
        dbgCardVal.setId(R.id.dbg_card);
        dbgNextCardVal = ScanHelper.createTextView(this, "", 13, 0xFF6B7488);
        dbgNextCardVal.setId(R.id.dbg_next_card);
        dbgRow.addView(dbgCardVal);
        dbgRow.addView(dbgNextCardVal);
        state.addView(dbgRow);
        page.addView(state);
        ScanHelper.addVerticalSpacer(this, page, 10);

        addActions(page, new int[]{R.id.scan, R.id.apply, R.id.restore},
                new String[]{"扫描资源", "注入美化", "还原"}, new int[]{0xFF2F6BFF, 0xFF16A34A, 0xFFE1E5EC});
        ScanHelper.addVerticalSpacer(this, page, 8);
        addActions(page, new int[]{R.id.float_window, R.id.guard_vpn, R.id.block_vpn},
                new String[]{"悬浮窗", "代理守护", "断网保护"}, new int[]{0xFFE1E5EC, 0xFFE1E5EC, 0xFFE1E5EC});
        ScanHelper.addVerticalSpacer(this, page, 8);
        addActions(page, new int[]{R.id.diag, R.id.unlock},
                new String[]{"诊断", "调试"}, new int[]{0xFFE1E5EC, 0xFFE1E5EC});
        ScanHelper.addVerticalSpacer(this, page, 10);

        LinearLayout logCard = ScanHelper.createVerticalLayout(this);
        LinearLayout head = ScanHelper.createHorizontalLayout(this);
        head.addView(ScanHelper.createTitleView(this, "日志"), ScanHelper.createWeightLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView copy = ScanHelper.createTextView(this, "复制全部", 13, 0xFF2F6BFF);
        copy.setId(R.id.copy_log);
        copy.setOnClickListener(new CopyClickListener(copy));
        head.addView(copy);
        logCard.addView(head);
        logView = ScanHelper.createTextView(this, "", 12, 0xFF3B4252);
        logView.setId(R.id.log);
        logView.setTypeface(Typeface.MONOSPACE);
        logCard.addView(logView);
        page.addView(logCard);
        scroll.addView(page);
        return scroll;
    }

    private void addActions(LinearLayout page, int[] ids, String[] names, int[] colors) {
        LinearLayout row = ScanHelper.createHorizontalLayout(this);
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) ScanHelper.addHorizontalSpacer(this, row, 8);
            Button b = ScanHelper.createButton(this, names[i], colors[i]);
            b.setId(ids[i]);
            b.setOnClickListener(v -> onAction(v.getId()));
            row.addView(b, ScanHelper.createWeightLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        page.addView(row);
    }

    private void onAction(int id) {
        if (id == R.id.scan) {
            startActivityForResult(new Intent(this, ScanActivity.class), 1);
        } else if (id == R.id.apply) {
            new TaskRunnable(this, (Runnable) () -> work(() -> {
                if (SelectionStore.selectedApply.isEmpty()) return "没有选中的资源，请先「扫描资源」并勾选";
                int n = ShellRunner.applyPaks(this, SelectionStore.selectedApply);
                return n < 0 ? "未找到游戏 Paks 目录" : "已注入 " + n + " 个文件";
            }), 14).run();
        } else if (id == R.id.restore) {
            new TaskRunnable(this, (Runnable) () -> work(() -> {
                int n = ShellRunner.resetPaks(this);
                return n < 0 ? "未找到游戏 Paks 目录" : "已还原，删除 " + n + " 个注入文件";
            }), 14).run();
        } else if (id == R.id.float_window) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                log("请允许悬浮窗权限后再点「悬浮窗」");
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                return;
            }
            startService(new Intent(this, FloatService.class));
            log("悬浮窗已开启");
        } else if (id == R.id.guard_vpn || id == R.id.block_vpn) {
            int request = id == R.id.guard_vpn ? 2 : 3;
            Intent prepare = VpnService.prepare(this);
            if (prepare != null) {
                log("请允许建立 VPN 连接");
                startActivityForResult(prepare, request);
                return;
            }
            onActivityResult(request, RESULT_OK, null);
        } else if (id == R.id.diag) {
            log("正在生成诊断报告…");
            new Thread(new TaskRunnable(this, logText.toString(), 11)).start();
        } else if (id == R.id.unlock) {
            showUnlockDialog();
        }
    }

    /** 在工作线程执行，结果写入日志并刷新 */
    private void work(final Callable<String> job) {
        new Thread(() -> {
            String msg;
            try { msg = job.call(); } catch (Throwable t) { msg = "失败：" + t; }
            final String m = msg;
            ui.post(() -> { log(m); refresh(); });
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            log("已选中 " + SelectionStore.selectedApply.size() + " 个资源文件，可点「注入美化」");
        } else if ((requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK) {
            startService(new Intent(this, requestCode == 2 ? GuardVpnService.class : VpnBlockService.class));
            ShellRunner.setVpnEnabled(this, true);
            log(requestCode == 2 ? "代理守护已开启" : "断网保护已开启");
        }
    }

    private void chooseMode(int mode) {
        ShellRunner.setAccessMode(this, mode);
        log("已切换到" + ShellRunner.getModeName(mode));
        if (mode == ShellRunner.MODE_SHIZUKU) {
            boolean alive = false;
            try { alive = Shizuku.pingBinder(); } catch (Throwable ignored) { }
            if (!alive) log("Shizuku 未运行，请先启动 Shizuku");
            else if (!ShellRunner.isShizukuAvailable()) {
                try { Shizuku.requestPermission(1); } catch (Throwable ignored) { }
            }
        }
        ShellRunner.runPermProbe(this::refresh);
    }

    public void refresh() {
        int[] states = {0, ShellRunner.shizukuState, ShellRunner.suState, ShellRunner.dataState};
        String[] whyNot = {"", "未运行或未授权", "未检测到 Root", "系统限制了游戏目录访问"};
        for (int m = ShellRunner.MODE_SHIZUKU; m <= ShellRunner.MODE_DATA; m++) {
            String s = states[m] < 0 ? "检测中" : states[m] == 1 ? "可用" : "不可用（" + whyNot[m] + "）";
            boolean sel = ShellRunner.accessMode == m;
            modeViews[m].setText((sel ? "● " : "○ ") + ShellRunner.getModeName(m) + "：" + s);
            modeViews[m].setBackground(ScanHelper.createRoundedBackground(sel ? 0xFFDCE7FF : 0xFFF1F3F7, 10, this));
        }
        new Thread(new InjectedStateRunnable(this)).start();
    }

    public void log(String msg) {
        append("[" + new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + "] " + msg);
    }

    public void append(String line) {
        if (logText.length() > 0) logText.append('\n');
        logText.append(line);
        logView.setText(logText);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public int verCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (Throwable t) {
            return 0;
        }
    }

    // ---------------- 启动校验 ----------------

    public void showDisclaimer() {
        ScanHelper.showDisclaimerDialog(this, !ShellRunner.getPrefs(this).getBoolean("disclaimer_read", false));
    }

    /** 版本 → 开关 → 卡密，依次进行 */
    public void runChecks() {
        log("正在检查版本…");
        new Thread(new TaskRunnable(this, this, 2)).start();
    }

    @Override
    public void onResult(Integer version) {
        if (version != null && verCode() < version) showUpdateDialog(version);
        else checkSwitch();
    }

    void checkSwitch() {
        new Thread(new StatsRunnable(new ResultDispatcher(new ConfigResultHandler(this), 0), ConfigUtils.baseUrl + "/switch.txt")).start();
    }

    private Dialog messageDialog(String title, String text, int textId, View... extra) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = ScanHelper.createVerticalLayout(this);
        card.addView(ScanHelper.createTitleView(this, title));
        ScanHelper.addVerticalSpacer(this, card, 8);
        TextView body = ScanHelper.createTextView(this, text, 14, 0xFF171A20);
        body.setId(textId);
        card.addView(body);
        ScanHelper.addVerticalSpacer(this, card, 12);
        for (View v : extra) card.addView(v);
        dialog.setContentView(card);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        return dialog;
    }

    void showUpdateDialog(int version) {
        Button recheck = ScanHelper.createButton(this, "我已更新，重新检查", 0xFF2F6BFF);
        recheck.setId(R.id.update_recheck);
        Dialog dialog = messageDialog("发现新版本", "当前版本 " + verCode() + "，最新版本 " + version + "，请先安装最新版", View.NO_ID, recheck);
        recheck.setOnClickListener(new DialogButtonListener(this, dialog));
        dialog.setOnDismissListener(d -> checkSwitch());
        dialog.show();
    }

    public void showBlockDialog(String msg) {
        Dialog dialog = messageDialog("暂停使用", msg, R.id.block_message);
        dialog.show();
        log("已拦截：" + msg);
    }

    public void onCardResult(boolean ok, String msg) {
        if (ok) {
            if (cardDialog != null) cardDialog.dismiss();
            log("卡密验证通过");
        } else {
            if (cardMsg != null) cardMsg.setText(msg);
            log(msg);
        }
    }

    public void showDiagDialog(String report) {
        Dialog dialog = messageDialog("诊断报告", report, R.id.diag_report);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showUnlockDialog() {
        EditText input = new EditText(this);
        input.setId(R.id.unlock_input);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button ok = ScanHelper.createButton(this, "解锁", 0xFF2F6BFF);
        ok.setId(R.id.unlock_ok);
        Dialog dialog = messageDialog("调试解锁", "请输入调试密码", View.NO_ID, input, ok);
        dialog.setCancelable(true);
        ok.setOnClickListener(v -> { dialog.dismiss(); new TaskRunnable(this, input, 12).run(); });
        dialog.show();
    }

    public void showDebug() {
        dbgRow.setVisibility(View.VISIBLE);
        new MenuClickListener(this).run();
    }
}
