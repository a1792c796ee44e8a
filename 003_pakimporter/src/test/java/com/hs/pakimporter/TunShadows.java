package com.hs.pakimporter;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for the VPN services: a TUN is a pipe, and connection owners come from the test. */
public final class TunShadows {
    private TunShadows() { }

    @Implements(VpnService.Builder.class)
    public static class Builder {
        /** The last established interface's config and the write end of its pipe. */
        static Object config;
        static ParcelFileDescriptor peer;
        @RealObject VpnService.Builder real;

        // The String forms parse with a libcore method that the JVM lacks: hand on as InetAddress.
        @Implementation
        protected VpnService.Builder addAddress(String address, int prefix) throws IOException {
            return real.addAddress(InetAddress.getByName(address), prefix);
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefix) throws IOException {
            return real.addRoute(InetAddress.getByName(address), prefix);
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) throws IOException {
            return real.addDnsServer(InetAddress.getByName(address));
        }

        @Implementation
        protected void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            config = ReflectionHelpers.getField(real, "mConfig");
            ReflectionHelpers.setField(config, "addresses", ReflectionHelpers.getField(real, "mAddresses"));
            ReflectionHelpers.setField(config, "routes", ReflectionHelpers.getField(real, "mRoutes"));
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            peer = pipe[1];
            return pipe[0];
        }
    }

    @Implements(ConnectivityManager.class)
    public static class Owners extends ShadowConnectivityManager {
        static int uid = -1;

        @Implementation
        protected int getConnectionOwnerUid(int protocol, InetSocketAddress local, InetSocketAddress remote) {
            return uid;
        }
    }
}
