package com.hs.pakimporter;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.BoxService;
import io.nekohasekai.libbox.Libbox;

import org.json.JSONArray;
import org.json.JSONObject;

/** 代理守护：按规则文本生成配置，交给内核运行；GuardPlatform 为内核打开 TUN 等 */
public class GuardVpnService extends VpnService {
    /** 规则文本：启动 Intent 的 rules，否则本地 rules.txt，否则全部走代理 */
    public static final String EXTRA_RULES = "rules";
    public static volatile boolean running;

    ParcelFileDescriptor tun;
    GuardPlatform platform;
    BoxService box;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (box != null) return START_STICKY;
        String rules = intent == null ? null : intent.getStringExtra(EXTRA_RULES);
        if (rules == null) rules = ConfigUtils.readConfig(this, "rules.txt");
        if (rules == null) rules = "[RoutingRule]\nFINAL,PROXY";
        try {
            JSONObject config = new JSONObject(GuardConfig.build(rules));
            // 只让名单内的应用走隧道
            JSONArray apps = new JSONArray();
            for (String app : GuardConfig.APPS) apps.put(app);
            config.getJSONArray("inbounds").getJSONObject(0).put("include_package", apps);
            platform = new GuardPlatform(this);
            platform.startNetworkMonitor();
            box = Libbox.newService(config.toString(), platform);
            box.start();
            running = true;
            log("代理守护已启动");
        } catch (Throwable t) {
            log("代理守护启动失败：" + t.getMessage());
            stop();
            stopSelf();
        }
        return START_STICKY;
    }

    void log(String msg) {
        sendBroadcast(new Intent(MainActivity.ACTION_LOG).setPackage(getPackageName()).putExtra("msg", msg));
    }

    public ParcelFileDescriptor currentTun() {
        return tun;
    }

    public void retainTun(ParcelFileDescriptor pfd) {
        tun = pfd;
    }

    /** 默认网络变了：让内核断开旧连接，按新网络重连 */
    public void recycleConnections() {
        if (box != null) box.resetNetwork();
    }

    void stop() {
        running = false;
        if (box != null) { box.close(); box = null; }
        if (platform != null) { platform.stopNetworkMonitor(); platform = null; }
        if (tun != null) { try { tun.close(); } catch (Throwable ignored) { } tun = null; }
    }

    @Override
    public void onRevoke() {
        stop();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
