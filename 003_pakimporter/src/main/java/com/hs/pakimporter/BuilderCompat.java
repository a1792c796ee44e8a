/*
 * Callers must only use it on API 29 or later, where setMetered exists.
 */
package com.hs.pakimporter;

import android.net.VpnService;

/** Android 10 起：VPN 不按计费网络处理 */
public abstract class BuilderCompat {
    public static void configure(VpnService.Builder b) { b.setMetered(false); }
}
