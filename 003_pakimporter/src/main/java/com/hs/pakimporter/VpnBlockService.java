/*
 * VPN service that claims every IPv4 and IPv6 route and hands the tunnel to ActionRunnable code 11
 * on a thread named vpn-drain. onDestroy closes the descriptor.
 */
package com.hs.pakimporter;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

/** 断网保护：建立一个接管全部流量的 VPN，读出的数据全部丢弃 */
public class VpnBlockService extends VpnService {
    public ParcelFileDescriptor fd;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while a tunnel is open changes nothing.
        if (fd != null) return START_STICKY;
        VpnService.Builder b = new Builder().setSession("Block");
        VpnUtils.addAddress(b, "10.111.222.1", 32);
        VpnUtils.addAddress(b, "fd00:6f:1::1", 128);
        // Prefix 0 sends every address of each family into the tunnel.
        b.addRoute("0.0.0.0", 0);
        b.addRoute("::", 0);
        fd = b.establish();
        // establish returns null when, for example, the user has not granted VPN consent. The
        // service then stops and asks not to be restarted.
        if (fd == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        new Thread(new ActionRunnable(11, this), "vpn-drain").start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // fd is cleared so that a later start builds a new tunnel instead of returning early.
        if (fd != null) { try { fd.close(); } catch (Throwable ignored) { } fd = null; }
        super.onDestroy();
    }
}
