/*
 * Passes networks to setUnderlyingNetworks. Null means follow the default network, while an empty
 * array means no underlying network at all.
 */
package com.hs.pakimporter;

import android.net.Network;
import android.net.VpnService;

/** 把 VPN 的底层网络换成给定网络（null 表示跟随系统默认） */
public abstract class VpnNetworkHelper {
    public static void updateUnderlyingNetworks(VpnService service, Network[] networks) {
        service.setUnderlyingNetworks(networks);
    }
}
