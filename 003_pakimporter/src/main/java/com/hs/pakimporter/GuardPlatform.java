/*
 * Adapts an Android VpnService to the libbox PlatformInterface so the embedded core can open a TUN
 * device, protect its own sockets, list network interfaces and look up who owns a connection.
 * openTun builds the VPN interface from TunOptions, reuses a descriptor the service already holds,
 * and pins the current default network as the underlying network. A ConnectivityManager callback,
 * started by startNetworkMonitor, keeps defaultNetwork current and reports it to the listener set
 * by startDefaultInterfaceMonitor. While a tunnel exists, it also updates the underlying networks
 * and schedules a debounced connection recycle on the main looper. stopNetworkMonitor removes the
 * callback, any pending recycle and all shared network state.
 */
package com.hs.pakimporter;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import io.nekohasekai.libbox.ConnectionOwner;
import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.LocalDNSTransport;
import io.nekohasekai.libbox.NetworkInterfaceIterator;
import io.nekohasekai.libbox.Notification;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.RoutePrefix;
import io.nekohasekai.libbox.RoutePrefixIterator;
import io.nekohasekai.libbox.StringBox;
import io.nekohasekai.libbox.StringIterator;
import io.nekohasekai.libbox.TunOptions;
import io.nekohasekai.libbox.WIFIState;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

final class GuardPlatform implements PlatformInterface {
    /**
     * After a default-network change, recycling waits this long. Each new change cancels the
     * pending recycle and posts it again, so a burst of changes gives a single recycle.
     */
    private static final long NETWORK_CHANGE_DEBOUNCE_MS = 500;

    private final GuardVpnService service;
    private final ConnectivityManager connectivity;
    /**
     * Network callbacks and the recycle runnable both run on the main looper. The core calls into
     * this class on its own threads, and the shared fields below have no locking.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null when no usable network exists. onLost and updateDefaultNetwork compare it by equality.
     */
    private Network defaultNetwork;
    private InterfaceUpdateListener defaultInterfaceListener;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Forward-only iterator over a list handed to libbox. idx is never reset, so an exhausted
     * instance stays empty. len reports the full list size whatever the position.
     */
    public static final class StringIterBox implements StringIterator {
        private final List<String> list;
        private int idx;

        public StringIterBox(List<String> list) {
            this.list = list;
        }

        @Override
        public boolean hasNext() {
            return idx < list.size();
        }

        @Override
        public String next() {
            return list.get(idx++);
        }

        @Override
        public int len() {
            return list.size();
        }
    }

    /**
     * Same forward-only pattern as StringIterBox, but over libbox interface descriptions.
     */
    public static final class IfaceIter implements NetworkInterfaceIterator {
        private final List<io.nekohasekai.libbox.NetworkInterface> list;
        private int idx;

        public IfaceIter(List<io.nekohasekai.libbox.NetworkInterface> list) {
            this.list = list;
        }

        @Override
        public boolean hasNext() {
            return idx < list.size();
        }

        @Override
        public io.nekohasekai.libbox.NetworkInterface next() {
            return list.get(idx++);
        }

        public int len() {
            return list.size();
        }
    }

    public GuardPlatform(GuardVpnService service) {
        this.service = service;
        this.connectivity = ConnectivityHelper.getConnectivityManager(service);
        // Picks a starting default network before any monitor runs. This lets openTun set an
        // underlying network even if startNetworkMonitor has not been called yet.
        this.defaultNetwork = selectBestPhysicalNetwork(null);
    }

    @Override
    public boolean underNetworkExtension() {
        return false;
    }

    @Override
    public boolean usePlatformAutoDetectInterfaceControl() {
        // Returning true makes the core pass its outbound socket descriptors to
        // autoDetectInterfaceControl.
        return true;
    }

    @Override
    public void autoDetectInterfaceControl(int fd) {
        // protect keeps the socket out of VPN routing, so the core's own traffic does not loop
        // back into the tunnel. A failure throws, so the core does not go on with an unprotected
        // socket.
        if (!service.protect(fd)) throw new IllegalStateException("protect fd failed: " + fd);
    }

    @Override
    public int openTun(TunOptions options) {
        ParcelFileDescriptor existing = service.currentTun();
        // If the service already holds a TUN, its descriptor is returned and these options are
        // ignored. No second interface is established.
        if (existing != null) return existing.getFd();

        VpnService.Builder builder = service.new Builder()
                .setSession("GuardTun")
                .setMtu(options.getMTU());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BuilderCompat.configure(builder);
        }

        // hasV4 and hasV6 record whether the tunnel got an address of each family. A catch-all
        // default route is added only for a family that has an address.
        boolean hasV4 = addAddresses(builder, options.getInet4Address());
        boolean hasV6 = addAddresses(builder, options.getInet6Address());

        if (options.getAutoRoute()) {
            StringBox dns = options.getDNSServerAddress();
            if (dns != null && dns.getValue() != null && !dns.getValue().isEmpty()) {
                builder.addDnsServer(dns.getValue());
            }

            boolean addedV4 = false;
            boolean addedV6 = false;

            // VpnService.Builder.excludeRoute exists from API 33, so only this branch uses the
            // address and exclude lists. Older releases use the route-range lists instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                addedV4 = addRoutes(builder, options.getInet4RouteAddress());
                addedV6 = addRoutes(builder, options.getInet6RouteAddress());
                if (!addedV4 && hasV4) builder.addRoute("0.0.0.0", 0);
                if (!addedV6 && hasV6) builder.addRoute("::", 0);
                excludeRoutes(builder, options.getInet4RouteExcludeAddress());
                excludeRoutes(builder, options.getInet6RouteExcludeAddress());
            } else {
                addedV4 = addRoutes(builder, options.getInet4RouteRange());
                addedV6 = addRoutes(builder, options.getInet6RouteRange());
                if (!addedV4 && hasV4) builder.addRoute("0.0.0.0", 0);
                if (!addedV6 && hasV6) builder.addRoute("::", 0);
            }

            // Include and exclude lists come from the options as given. Packages that are not
            // installed are skipped inside applyPackages.
            applyPackages(builder, options.getIncludePackage(), true);
            applyPackages(builder, options.getExcludePackage(), false);
        }

        // establish returns null when the app is not prepared for VPN use or its permission was
        // revoked. That case becomes an exception for the core.
        ParcelFileDescriptor tun = builder.establish();
        if (tun == null) throw new IllegalStateException("establish tun failed");

        // Retaining the descriptor lets later openTun calls and updateDefaultNetwork see that a
        // tunnel exists.
        service.retainTun(tun);
        Network base = defaultNetwork;
        if (base != null) {
            // A failure here is ignored, and the tunnel is still returned.
            try { VpnNetworkHelper.updateUnderlyingNetworks(service, new Network[]{base}); } catch (Throwable ignored) {}
        }
        return tun.getFd();
    }

    /**
     * Returns true once the iterator has yielded at least one prefix.
     */
    private static boolean addAddresses(VpnService.Builder builder, RoutePrefixIterator it) {
        boolean has = false;
        while (it.hasNext()) {
            RoutePrefix item = it.next();
            VpnUtils.addAddress(builder, item.address(), item.prefix());
            has = true;
        }
        return has;
    }

    private static boolean addRoutes(VpnService.Builder builder, RoutePrefixIterator it) {
        boolean has = false;
        while (it.hasNext()) {
            RoutePrefix item = it.next();
            try {
                VpnUtils.addRoute(builder, InetAddress.getByName(item.address()), item.prefix());
            } catch (Throwable ignored) {
            }
            // has is set even when resolving or adding the route threw. A list that holds only
            // entries that could not be added still counts as present, and so no default route is
            // added.
            has = true;
        }
        return has;
    }

    private static void excludeRoutes(VpnService.Builder builder, RoutePrefixIterator it) {
        while (it.hasNext()) {
            RoutePrefix item = it.next();
            try {
                // The IpPrefix(InetAddress, int) constructor is used only from the API 33 branch
                // of openTun. Entries that fail to resolve or to apply are dropped one by one.
                builder.excludeRoute(new IpPrefix(InetAddress.getByName(item.address()), item.prefix()));
            } catch (Throwable ignored) {
            }
        }
    }

    private void applyPackages(VpnService.Builder builder, StringIterator it, boolean include) {
        while (it.hasNext()) {
            String pkg = it.next();
            try {
                // NameNotFoundException for a package that is not installed is swallowed. The rest
                // of the list is still applied.
                if (include) SystemHelper.addAllowedApp(builder, pkg);
                else SystemHelper.addDisallowedApp(builder, pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    @Override
    public void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        defaultInterfaceListener = listener;
        // Pushes the current default at once, so the listener need not wait for the next network
        // change.
        notifyDefaultInterface(defaultNetwork);
    }

    @Override
    public void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        // Clears the listener only if it is the one registered. Closing an older listener
        // therefore cannot drop a newer one.
        if (listener == defaultInterfaceListener) defaultInterfaceListener = null;
    }

    @Override
    public NetworkInterfaceIterator getInterfaces() {
        // Joins each Android Network to a java.net interface by name. A network is dropped if it
        // lacks link properties, capabilities, an interface name or a matching Java interface.
        List<java.net.NetworkInterface> jNetIfs;
        try {
            jNetIfs = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (Throwable t) {
            jNetIfs = new ArrayList<>();
        }
        Network[] nets = connectivity.getAllNetworks();
        List<io.nekohasekai.libbox.NetworkInterface> out = new ArrayList<>();

        for (Network n : nets) {
            LinkProperties lp = connectivity.getLinkProperties(n);
            NetworkCapabilities caps = connectivity.getNetworkCapabilities(n);
            if (lp == null || caps == null) continue;

            String ifName = lp.getInterfaceName();
            if (ifName == null) continue;

            java.net.NetworkInterface jni = null;
            for (java.net.NetworkInterface one : jNetIfs) {
                if (one.getName().equals(ifName)) { jni = one; break; }
            }
            if (jni == null) continue;

            io.nekohasekai.libbox.NetworkInterface nif = new io.nekohasekai.libbox.NetworkInterface();
            nif.setName(ifName);
            nif.setIndex(jni.getIndex());
            // Uses 1500 when the MTU query throws or returns zero or less.
            int mtu = 1500;
            try { mtu = jni.getMTU(); } catch (Throwable ignored) {}
            if (mtu <= 0) mtu = 1500;
            // An interface that cannot be fully described is skipped
            try {
                nif.setMTU(mtu);

                List<String> prefixes = new ArrayList<>();
                for (InterfaceAddress iaddr : jni.getInterfaceAddresses()) {
                    InetAddress a = iaddr.getAddress();
                    String addrStr;
                    if (a instanceof Inet6Address) {
                        Inet6Address i6 = (Inet6Address) a;
                        // Rebuilding from the raw bytes drops the IPv6 scope id, so a link-local
                        // address is reported without its %interface suffix.
                        addrStr = InetAddress.getByAddress(i6.getAddress()).getHostAddress();
                    } else {
                        addrStr = a.getHostAddress();
                    }
                    if (addrStr != null) prefixes.add(addrStr + "/" + iaddr.getNetworkPrefixLength());
                }
                nif.setAddresses(new StringIterBox(prefixes));

                List<String> dns = new ArrayList<>();
                for (InetAddress d : lp.getDnsServers()) {
                    String s = d.getHostAddress();
                    if (s != null) dns.add(s);
                }
                nif.setDNSServer(new StringIterBox(dns));

                // Type codes: 0 Wi-Fi, 1 cellular, 2 Ethernet, 3 anything else. Because of the
                // check order, Wi-Fi wins when a network reports several transports.
                int type = 3;
                if (SystemHelper.isOnWifi(caps)) type = 0;
                else if (SystemHelper.isOnCellular(caps)) type = 1;
                else if (SystemHelper.isOnEthernet(caps)) type = 2;
                nif.setType(type);

                int flags = 0;
                // An interface that is up is reported with both IFF_UP and IFF_RUNNING.
                if (jni.isUp()) flags |= OsConstants.IFF_UP | OsConstants.IFF_RUNNING;
                if (jni.isLoopback()) flags |= OsConstants.IFF_LOOPBACK;
                if (jni.isPointToPoint()) flags |= OsConstants.IFF_POINTOPOINT;
                if (jni.supportsMulticast()) flags |= OsConstants.IFF_MULTICAST;
                nif.setFlags(flags);

                boolean metered = !SystemHelper.isNotMetered(caps);
                nif.setMetered(metered);
            } catch (Throwable ignored) {
                // Any exception while describing the interface skips it completely. Partially
                // filled entries are never added.
                continue;
            }

            out.add(nif);
        }

        return new IfaceIter(out);
    }

    @Override
    public boolean includeAllNetworks() {
        return false;
    }

    @Override
    public LocalDNSTransport localDNSTransport() {
        return null;
    }

    @Override
    public void clearDNSCache() { /* no-op */ }

    @Override
    public void sendNotification(Notification notification) {
        // no-op
    }

    @Override
    public WIFIState readWIFIState() {
        return null;
    }

    @Override
    public ConnectionOwner findConnectionOwner(int ipProtocol,
                                               String sourceAddress, int sourcePort,
                                               String destinationAddress, int destinationPort) {
        // ConnectivityManager.getConnectionOwnerUid exists only from Android 10. useProcFS returns
        // true below that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw new IllegalStateException("unsupported API level");
        }
        int uid;
        try {
            InetSocketAddress src = new InetSocketAddress(sourceAddress, sourcePort);
            InetSocketAddress dst = new InetSocketAddress(destinationAddress, destinationPort);
            uid = connectivity.getConnectionOwnerUid(ipProtocol, src, dst);
        } catch (Throwable t) {
            throw new IllegalStateException("findConnectionOwner failed");
        }
        // A negative uid means the system found no owner for this tuple.
        if (uid < 0) throw new IllegalStateException("connection owner not found");

        ConnectionOwner co = new ConnectionOwner();
        co.setUserId(uid);
        String[] pkgs = service.getPackageManager().getPackagesForUid(uid);
        ArrayList<String> pkgList = new ArrayList<>();
        if (pkgs != null) {
            for (String p : pkgs) pkgList.add(p);
        }
        // A shared uid can map to several packages. The first one becomes the user name, and an
        // empty string is used when the uid has none.
        co.setUserName(pkgList.isEmpty() ? "" : pkgList.get(0));
        co.setAndroidPackageNames(new StringIterBox(pkgList));
        return co;
    }

    @Override
    public boolean useProcFS() {
        // True exactly on the API levels where findConnectionOwner throws.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    @Override
    public StringIterator systemCertificates() {
        // No system certificates are supplied, so the core always gets an empty list.
        ArrayList<String> list = new ArrayList<>();
        return new StringIterBox(list);
    }

    public void startNetworkMonitor() {
        // Calling this again while a callback is registered does nothing.
        if (networkCallback != null) return;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                updateIfValidated(network);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                updateIfValidated(network);
            }

            @Override
            public void onLost(Network network) {
                // Compared by equality, as the callback may hand another object for the same
                // network. When the current default is lost, the best usable network by
                // transportPriority becomes the new default, or null if none is left.
                if (network.equals(defaultNetwork)) {
                    Network next = selectBestPhysicalNetwork(null);
                    updateDefaultNetwork(next);
                }
            }
        };

        // The request asks for the same three capabilities isUsable checks. The callback fires
        // only for networks that could qualify.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .build();

        connectivity.registerNetworkCallback(request, networkCallback, mainHandler);
    }

    public void stopNetworkMonitor() {
        if (networkCallback != null) {
            try {
                connectivity.unregisterNetworkCallback(networkCallback);
            } catch (Throwable ignored) {
            }
        }
        // Cancels a pending recycle so it cannot run after monitoring stops.
        mainHandler.removeCallbacks(recycleConnections);
        networkCallback = null;
        defaultInterfaceListener = null;
        defaultNetwork = null;
    }

    private void updateIfValidated(Network network) {
        NetworkCapabilities caps = connectivity.getNetworkCapabilities(network);
        // Any usable network that becomes available or changes capabilities becomes the default,
        // whatever its transportPriority. So the most recently reported usable network wins here,
        // not the highest-scoring one.
        if (caps == null || !isUsable(caps)) return;
        updateDefaultNetwork(network);
    }

    private boolean isUsable(NetworkCapabilities caps) {
        return SystemHelper.hasInternetCapability(caps)
                && SystemHelper.isNotRestricted(caps)
                && SystemHelper.isTrusted(caps);
    }

    /**
     * Ranking: Wi-Fi 3, cellular 2, Ethernet 1, other 0.
     */
    private int transportPriority(NetworkCapabilities caps) {
        if (SystemHelper.isOnWifi(caps)) return 3;
        if (SystemHelper.isOnCellular(caps)) return 2;
        if (SystemHelper.isOnEthernet(caps)) return 1;
        return 0;
    }

    private Network selectBestPhysicalNetwork(Network exclude) {
        Network best = null;
        // Starting at -1 lets even a score-0 network be chosen. Ties keep the first one in
        // getAllNetworks order. Example: with usable Wi-Fi and cellular, Wi-Fi scores 3 and beats
        // 2.
        int bestScore = -1;
        for (Network n : connectivity.getAllNetworks()) {
            if (exclude != null && n.equals(exclude)) continue;

            NetworkCapabilities caps = connectivity.getNetworkCapabilities(n);
            if (caps == null) continue;
            if (!isUsable(caps)) continue;

            int score = transportPriority(caps);
            if (score > bestScore) {
                bestScore = score;
                best = n;
            }
        }
        return best;
    }

    private void updateDefaultNetwork(Network next) {
        // Being told again about the same network, even through another Network object, does
        // nothing.
        if (Objects.equals(next, defaultNetwork)) return;

        defaultNetwork = next;
        notifyDefaultInterface(next);

        // Underlying networks and connection recycling are touched only while a tunnel is held.
        // Before openTun, only the listener is notified.
        if (service.currentTun() != null) {
            try {
                VpnNetworkHelper.updateUnderlyingNetworks(service, next != null ? new Network[]{next} : null);
            } catch (Throwable ignored) {}
            // Removing and then re-posting debounces. Example: changes at 0 ms and 200 ms cancel
            // the first post, and the recycle runs once at about 700 ms.
            mainHandler.removeCallbacks(recycleConnections);
            if (next != null) {
                mainHandler.postDelayed(recycleConnections, NETWORK_CHANGE_DEBOUNCE_MS);
            }
        }
    }

    private void notifyDefaultInterface(Network network) {
        String name = null;
        if (network != null) {
            LinkProperties lp = connectivity.getLinkProperties(network);
            if (lp != null) name = lp.getInterfaceName();
        }
        // With no network, no interface name or an unresolvable name, the listener gets an empty
        // name and index -1.
        int idx = -1;
        if (name != null) {
            try {
                NetworkInterface ni = NetworkInterface.getByName(name);
                if (ni != null) idx = ni.getIndex();
            } catch (Throwable ignored) {}
        }
        InterfaceUpdateListener l = defaultInterfaceListener;
        if (l != null) {
            l.updateDefaultInterface(name == null ? "" : name, idx, false, false);
        }
    }

    /**
     * Runs on the main looper via mainHandler. The same instance is posted and removed, so
     * removeCallbacks can cancel it.
     */
    private final Runnable recycleConnections = new Runnable() {
        @Override
        public void run() {
            GuardPlatform.this.service.recycleConnections();
        }
    };
}
