/*
 * Static one-call wrappers: address and route setters for a VpnService.Builder, and a setter that
 * turns off all-caps text on a TextView.
 */
package com.hs.pakimporter;

import android.net.VpnService;
import android.widget.TextView;

import java.net.InetAddress;

public abstract class VpnUtils {
    public static void addAddress(VpnService.Builder b, String address, int prefix) { b.addAddress(address, prefix); }
    public static void addRoute(VpnService.Builder b, InetAddress address, int prefix) { b.addRoute(address, prefix); }
    /** 按钮文字保持原样大小写 */
    public static void disableAllCaps(TextView v) { v.setAllCaps(false); }
}
