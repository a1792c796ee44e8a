package com.hs.pakimporter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/** 悬浮球与面板：注入开关、帧率/温度显示、音量键隐藏悬浮球、准星、还原美化 */
public class FloatService extends Service {
    public static final String ACTION_MESSAGE = "com.hs.pakimporter.MESSAGE";

    public Handler guardPingHandler;
    public boolean fpsRunning, hiding, volHidden;
    public int fpsFrames, volLast;
    public long fpsLast;
    public String fpsVal = "--";
    public WindowManager wm;
    public LinearLayout panel;
    public Runnable volPending;
    String tempVal = "--";
    TextView ball, hud, homeText, guardText;
    ImageView aim;
    VolumeObserver volObserver;
    FpsFrameCallback fpsCallback;
    MessageReceiver messageReceiver;
    final FloatServiceRunnable guardPing = new FloatServiceRunnable(this, 1);
    final Runnable tempTick = () -> new FloatServiceRunnable(this, 2).run();

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        guardPingHandler = new Handler(Looper.getMainLooper());
        ball = ScanHelper.createTextView(this, "Pak", 13, 0xFFFFFFFF);
        ball.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xCC2F6BFF);
        ball.setBackground(round);
        ball.setOnClickListener(v -> { new TaskRunnable(this, v, 5).run(); togglePanel(); });
        int size = ScanHelper.dpToPx(this, 48);
        WindowManager.LayoutParams lp = overlayParams(size, size, true);
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        wm.addView(ball, lp);

        messageReceiver = new MessageReceiver(this, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(messageReceiver, new IntentFilter(ACTION_MESSAGE), Context.RECEIVER_EXPORTED);
        else registerReceiver(messageReceiver, new IntentFilter(ACTION_MESSAGE));
        guardPingHandler.post(guardPing);
        new Thread(() -> { new FloatServiceRunnable(this, 3).run(); new FloatServiceRunnable(this, 0).run(); }, "skin-recipes").start();
        if (ShellRunner.getPrefs(this).getBoolean("vol_hide", false)) { ensureVolObserver(); volLast = volCur(); }
        applyHud();
    }

    @Override
    public void onDestroy() {
        guardPingHandler.removeCallbacksAndMessages(null);
        fpsRunning = false;
        if (fpsCallback != null) Choreographer.getInstance().removeFrameCallback(fpsCallback);
        try { unregisterReceiver(messageReceiver); } catch (Throwable ignored) { }
        if (volObserver != null) getContentResolver().unregisterContentObserver(volObserver);
        for (View v : new View[]{ball, hud, panel, aim}) {
            try { if (v != null) wm.removeView(v); } catch (Throwable ignored) { }
        }
        super.onDestroy();
    }

    WindowManager.LayoutParams overlayParams(int w, int h, boolean touchable) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | (touchable ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        return new WindowManager.LayoutParams(w, h, type, flags, PixelFormat.TRANSLUCENT);
    }

    // ---------------- 面板 ----------------

    void togglePanel() {
        if (panel != null) { closePanel(); return; }
        LinearLayout p = ScanHelper.createVerticalLayout(this);
        homeText = ScanHelper.createTextView(this, "", 13, 0xFF171A20);
        p.addView(homeText);
        guardText = ScanHelper.createTextView(this, "", 12, 0xFF6B7488);
        p.addView(guardText);
        String[] labels = {"注入美化", "帧率显示", "温度显示", "音量键隐藏悬浮球", "准星"};
        String[] keys = {"", "hud_fps", "hud_temp", "vol_hide", ""};
        for (int kind = 0; kind < labels.length; kind++) {
            LinearLayout row = ScanHelper.createHorizontalLayout(this);
            row.addView(ScanHelper.createTextView(this, labels[kind], 14, 0xFF171A20), ScanHelper.createWeightLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT));
            View toggle = new View(this);
            boolean on = keys[kind].length() > 0 ? ShellRunner.getPrefs(this).getBoolean(keys[kind], false) : kind == 4 && aim != null;
            row.setTag(on);
            toggle.setBackground(toggleBg(on));
            row.addView(toggle, new LinearLayout.LayoutParams(ScanHelper.dpToPx(this, 36), ScanHelper.dpToPx(this, 20)));
            row.setOnClickListener(new ToggleClickListener(this, keys[kind], new ToggleAction(this, kind), toggle));
            row.setPadding(0, ScanHelper.dpToPx(this, 8), 0, ScanHelper.dpToPx(this, 8));
            p.addView(row);
        }
        Button reset = ScanHelper.createButton(this, "还原美化", 0xFFE1E5EC);
        reset.setOnClickListener(new ResetPaksClickListener(this));
        p.addView(reset);
        p.setAlpha(0f);
        p.setScaleX(0.9f);
        p.setScaleY(0.9f);
        panel = p;
        wm.addView(p, overlayParams(ScanHelper.dpToPx(this, 240), WindowManager.LayoutParams.WRAP_CONTENT, true));
        refreshHomeTexts();
        pingGuard();
        p.post(new TaskRunnable(this, p, 7));
    }

    void closePanel() {
        final LinearLayout p = panel;
        hiding = true;
        ViewAnimations.shortDuration(ViewAnimations.fadeOut(p.animate())).withEndAction(() -> {
            try { wm.removeView(p); } catch (Throwable ignored) { }
            if (panel == p) panel = null;
            hiding = false;
        }).start();
    }

    public Drawable toggleBg(boolean on) {
        return ScanHelper.createRoundedBackground(on ? 0xFF16A34A : 0xFFC9CED8, 10, this);
    }

    public void refreshHomeTexts() {
        if (homeText == null) return;
        int mode = ShellRunner.accessMode;
        homeText.setText("模式：" + ShellRunner.getModeName(mode) + (ShellRunner.isModeActive(mode) ? "" : "（不可用）")
                + "\n已注入：" + ShellRunner.readApplied(this).size() + " 个"
                + "\n美化配方：" + (SkinRecipeLoader.loaded ? SkinRecipeLoader.recipes.size() + " 条" : "加载中"));
    }

    public void pingGuard() {
        if (guardText == null) return;
        new StatusCallback(this, guardText).onResult(GuardVpnService.running ? "代理守护：运行中" : "代理守护：未开启");
    }

    // ---------------- 注入 ----------------

    public boolean debugOn() {
        return MainActivity.debugUnlocked;
    }

    /** 调试：把解压目录里的所有 .pak 直接注入 */
    public boolean applyLocal() {
        ArrayList<String> paths = new ArrayList<String>();
        collectPaks(PakPaths.getExtractDir(this), paths);
        return inject(paths);
    }

    /** 注入扫描页选中的资源文件 */
    public boolean importInternal() {
        return inject(new ArrayList<String>(SelectionStore.selectedApply));
    }

    static void collectPaks(File dir, ArrayList<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collectPaks(f, out);
            else if (f.getName().toLowerCase(Locale.US).endsWith(".pak")) out.add(f.getAbsolutePath());
        }
    }

    boolean inject(final ArrayList<String> paths) {
        if (!ShellRunner.isModeActive(ShellRunner.accessMode)) {
            ToastHelper.showToastAsync(this, ShellRunner.getModeName(ShellRunner.accessMode) + "不可用，请到主界面切换模式");
            return false;
        }
        if (paths.isEmpty()) {
            ToastHelper.showToastAsync(this, "没有选中的资源文件");
            return false;
        }
        new Thread(() -> {
            int n = ShellRunner.applyPaks(this, paths);
            String msg = n < 0 ? "未找到游戏 Paks 目录" : "已注入 " + n + " 个文件";
            ToastHelper.showToastAsync(this, msg);
            sendBroadcast(new Intent(MainActivity.ACTION_LOG).setPackage(getPackageName()).putExtra("msg", "悬浮窗：" + msg));
            if (n > 0) guardPingHandler.post(this::flashDone);
            new FloatServiceRunnable(this, 0).run();
        }, "pak-inject").start();
        return true;
    }

    /** 注入完成时闪一下绿色方块 */
    void flashDone() {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF16A34A);
        ImageView v = new ImageView(this);
        v.setImageBitmap(bmp);
        int size = ScanHelper.dpToPx(this, 40);
        wm.addView(v, overlayParams(size, size, false));
        v.animate().alpha(0f).setDuration(600L).setListener(new RemoveViewOnEndListener(this, v, bmp)).start();
    }

    public void resetPaks() {
        new Thread(() -> {
            int n = ShellRunner.resetPaks(this);
            ToastHelper.showToastAsync(this, n < 0 ? "未找到游戏 Paks 目录" : "已还原，删除 " + n + " 个注入文件");
            new FloatServiceRunnable(this, 0).run();
        }, "pak-reset").start();
    }

    // ---------------- 帧率与温度 ----------------

    public void applyHud() {
        boolean fps = ShellRunner.getPrefs(this).getBoolean("hud_fps", false);
        boolean temp = ShellRunner.getPrefs(this).getBoolean("hud_temp", false);
        if (!fps && !temp) {
            fpsRunning = false;
            guardPingHandler.removeCallbacks(tempTick);
            if (hud != null) { try { wm.removeView(hud); } catch (Throwable ignored) { } hud = null; }
            return;
        }
        if (hud == null) {
            hud = ScanHelper.createTextView(this, "", 12, 0xFFFFFFFF);
            hud.setBackgroundColor(0x99000000);
            WindowManager.LayoutParams lp = overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            lp.gravity = Gravity.TOP | Gravity.END;
            wm.addView(hud, lp);
        }
        fpsRunning = fps;
        fpsFrames = 0;
        fpsLast = 0;
        if (fps && fpsCallback == null) {
            fpsCallback = new FpsFrameCallback(this);
            Choreographer.getInstance().postFrameCallback(fpsCallback);
        }
        guardPingHandler.removeCallbacks(tempTick);
        if (temp) updateTemp();
        refreshHud();
    }

    public void updateTemp() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int t = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        tempVal = t < 0 ? "--" : String.format(Locale.US, "%.1f", t / 10f);
        refreshHud();
        guardPingHandler.removeCallbacks(tempTick);
        if (hud != null && ShellRunner.getPrefs(this).getBoolean("hud_temp", false)) guardPingHandler.postDelayed(tempTick, 2000L);
    }

    public void refreshHud() {
        if (hud == null) return;
        StringBuilder sb = new StringBuilder();
        if (fpsRunning) sb.append("FPS ").append(fpsVal);
        if (ShellRunner.getPrefs(this).getBoolean("hud_temp", false)) sb.append(sb.length() > 0 ? "  " : "").append("温度 ").append(tempVal).append("°C");
        hud.setText(sb.toString());
    }

    // ---------------- 音量键隐藏悬浮球 ----------------

    public void ensureVolObserver() {
        if (volObserver != null) return;
        volObserver = new VolumeObserver(this, guardPingHandler);
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volObserver);
    }

    public int volCur() {
        return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** 音量减：隐藏悬浮球；音量加：显示 */
    public void volDirection() {
        int cur = volCur();
        if (ShellRunner.getPrefs(this).getBoolean("vol_hide", false)) {
            if (cur < volLast && !volHidden) {
                ball.setVisibility(View.GONE);
                if (panel != null) closePanel();
                volHidden = true;
            } else if (cur > volLast && volHidden) {
                showBallByVol();
            }
        }
        volLast = cur;
    }

    public void showBallByVol() {
        ball.setVisibility(View.VISIBLE);
        volHidden = false;
    }

    // ---------------- 准星 ----------------

    public void addFakeAim() {
        if (aim != null) return;
        aim = new ImageView(this);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(ScanHelper.dpToPx(this, 2), 0xFFFF3B30);
        aim.setImageDrawable(ring);
        int size = ScanHelper.dpToPx(this, 24);
        WindowManager.LayoutParams lp = overlayParams(size, size, false);
        lp.gravity = Gravity.CENTER;
        wm.addView(aim, lp);
    }

    public void removeFakeAim() {
        if (aim == null) return;
        try { wm.removeView(aim); } catch (Throwable ignored) { }
        aim = null;
    }
}
