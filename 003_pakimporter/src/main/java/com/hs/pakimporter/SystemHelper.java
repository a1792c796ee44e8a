/*
 * Static one-call wrappers over VpnService.Builder app lists, NetworkCapabilities checks and a
 * View animator setting.
 */
package com.hs.pakimporter;

import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.view.View;

/** 网络能力判断与 VPN 应用名单 */
public abstract class SystemHelper {
    /**
     * The framework throws NameNotFoundException for an unknown package, and the caller gets it. A
     * builder may use allowed or disallowed apps but not both, so mixing the two methods on one
     * builder fails.
     */
    public static void addAllowedApp(VpnService.Builder b, String pkg) throws PackageManager.NameNotFoundException { b.addAllowedApplication(pkg); }
    public static void addDisallowedApp(VpnService.Builder b, String pkg) throws PackageManager.NameNotFoundException { b.addDisallowedApplication(pkg); }

    /**
     * A network can report more than one transport at once, so these checks are not mutually
     * exclusive.
     */
    public static boolean isOnWifi(NetworkCapabilities c) { return c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI); }
    public static boolean isOnCellular(NetworkCapabilities c) { return c.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR); }
    public static boolean isOnEthernet(NetworkCapabilities c) { return c.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET); }
    /**
     * A false result means traffic may be billed by volume.
     */
    public static boolean isNotMetered(NetworkCapabilities c) { return c.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED); }
    /**
     * INTERNET means the network is set up to reach the internet, not that access was validated.
     */
    public static boolean hasInternetCapability(NetworkCapabilities c) { return c.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); }
    public static boolean isNotRestricted(NetworkCapabilities c) { return c.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED); }
    public static boolean isTrusted(NetworkCapabilities c) { return c.hasCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED); }

    /** 去掉按钮按下时的阴影动画 */
    public static void removeButtonStateAnimator(View v) { v.setStateListAnimator(null); }
}
