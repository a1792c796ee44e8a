package com.hs.pakimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import io.nekohasekai.libbox.ConnectionOwner;
import io.nekohasekai.libbox.NetworkInterfaceIterator;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Owners.class})
public class VpnServicesTest extends AppTestBase {
    static final String RULES = "[RoutingRule]\nDOMAIN-SUFFIX,example.com,DIRECT\nFINAL,REJECT";

    /** Every network of the host's connectivity reads as usable Wi-Fi on the loopback interface. */
    void wifiOnLoopback() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network n : cm.getAllNetworks()) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            Shadows.shadowOf(cm).setNetworkCapabilities(n, caps);
            LinkProperties lp = new LinkProperties();
            lp.setInterfaceName("lo");
            Shadows.shadowOf(cm).setLinkProperties(n, lp);
        }
    }

    @Test
    public void guardStartsTheCoreWhichOpensTheTunFromTheConfig() throws Exception {
        wifiOnLoopback();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.tencent.tmgp.pubgmhd";
        Shadows.shadowOf(app.getPackageManager()).installPackage(game);
        ServiceController<GuardVpnService> c = Robolectric.buildService(GuardVpnService.class,
                new Intent().putExtra(GuardVpnService.EXTRA_RULES, RULES)).create().startCommand(0, 1);
        GuardVpnService s = c.get();
        assertTrue(GuardVpnService.running);
        assertNotNull(s.currentTun());
        assertEquals(s.currentTun().getFd(), s.box.tunFd);
        Object config = TunShadows.Builder.config;
        assertEquals(1500, (int) ReflectionHelpers.getField(config, "mtu"));
        assertEquals("[172.19.0.1/30]", ReflectionHelpers.getField(config, "addresses").toString());
        assertTrue(ReflectionHelpers.getField(config, "routes").toString().contains("0.0.0.0/0"));
        assertEquals("[223.5.5.5]", ReflectionHelpers.getField(config, "dnsServers").toString());
        // only the listed apps that are installed go through the tunnel
        assertEquals("[com.tencent.tmgp.pubgmhd]", ReflectionHelpers.getField(config, "allowedApplications").toString());
        // the default interface is reported to the core
        assertEquals("lo", s.box.defaultInterfaceName);
        assertEquals(java.net.NetworkInterface.getByName("lo").getIndex(), s.box.defaultInterfaceIndex);

        NetworkInterfaceIterator it = s.platform.getInterfaces();
        List<String> names = new ArrayList<>();
        while (it.hasNext()) names.add(it.next().name);
        assertTrue(names.toString(), names.contains("lo"));

        TunShadows.Owners.uid = Process.myUid();
        ConnectionOwner owner = s.platform.findConnectionOwner(6, "10.0.0.2", 40000, "10.0.0.1", 443);
        assertEquals(Process.myUid(), owner.userId);
        assertEquals(app.getPackageName(), owner.userName);
        TunShadows.Owners.uid = -1;
        try {
            s.platform.findConnectionOwner(6, "10.0.0.2", 40000, "10.0.0.1", 443);
            fail();
        } catch (IllegalStateException expected) {
        }

        c.destroy();
        assertFalse(GuardVpnService.running);
        assertNull(s.currentTun());
    }

    @Test
    public void theDefaultNetworkIsKnownUnderAnotherObject() throws Exception {
        wifiOnLoopback();
        GuardVpnService s = Robolectric.buildService(GuardVpnService.class,
                new Intent().putExtra(GuardVpnService.EXTRA_RULES, RULES)).create().startCommand(0, 1).get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback cb = Shadows.shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network def = ReflectionHelpers.getField(s.platform, "defaultNetwork");
        Network same = ShadowNetwork.newInstance(Shadows.shadowOf(def).getNetId());
        // the same network reported again is no change
        cb.onCapabilitiesChanged(same, cm.getNetworkCapabilities(def));
        assertSame(def, ReflectionHelpers.getField(s.platform, "defaultNetwork"));
        // once it is lost, another network takes its place
        Shadows.shadowOf(cm).removeNetwork(def);
        cb.onLost(same);
        assertNotEquals(def, ReflectionHelpers.getField(s.platform, "defaultNetwork"));
    }

    @Test
    public void guardThatCannotStartStops() throws Exception {
        GuardVpnService s = Robolectric.buildService(GuardVpnService.class,
                new Intent().putExtra(GuardVpnService.EXTRA_RULES, "nothing usable")).create().startCommand(0, 1).get();
        assertFalse(GuardVpnService.running);
        assertNull(s.currentTun());
        assertTrue(Shadows.shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void blockVpnTakesAllTrafficAndDrainsIt() throws Exception {
        ServiceController<VpnBlockService> c = Robolectric.buildService(VpnBlockService.class).create().startCommand(0, 1);
        assertNotNull(c.get().fd);
        Object config = TunShadows.Builder.config;
        String routes = ReflectionHelpers.getField(config, "routes").toString();
        assertTrue(routes, routes.contains("0.0.0.0/0 ") && routes.contains("0:0:0:0:0:0:0:0/0 "));
        // far more than a pipe holds: this returns only if the service keeps reading
        try (FileOutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(TunShadows.Builder.peer)) {
            byte[] packet = new byte[1500];
            for (int i = 0; i < 2000; i++) out.write(packet);
        }
        c.destroy();
        assertNull(c.get().fd);
    }
}
