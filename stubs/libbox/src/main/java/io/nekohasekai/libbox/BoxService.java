/*
 * Stand-in for the proxy core's service (io.nekohasekai.libbox is not served by any registry). It
 * does what the app needs from the core and no more: it reads the JSON configuration, refuses one
 * whose route names an outbound it does not define, opens the TUN through the platform interface
 * with the options of the config's tun inbound, and follows the default interface while it runs.
 * It forwards no traffic.
 */
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BoxService implements InterfaceUpdateListener {
    private final JSONObject config;
    private final PlatformInterface platform;
    public int tunFd = -1;
    public String defaultInterfaceName;
    public int defaultInterfaceIndex = -1;

    BoxService(String configContent, PlatformInterface platform) throws Exception {
        this.config = new JSONObject(configContent);
        this.platform = platform;
        HashSet<String> tags = new HashSet<String>();
        JSONArray outbounds = config.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) tags.add(outbounds.getJSONObject(i).getString("tag"));
        JSONObject route = config.optJSONObject("route");
        if (route != null) {
            String fin = route.optString("final", "");
            if (fin.length() > 0 && !tags.contains(fin)) throw new Exception("route: final: outbound not found: " + fin);
            JSONArray rules = route.optJSONArray("rules");
            for (int i = 0; rules != null && i < rules.length(); i++) {
                String out = rules.getJSONObject(i).optString("outbound", "");
                if (out.length() > 0 && !tags.contains(out)) throw new Exception("route: rules[" + i + "]: outbound not found: " + out);
            }
        }
    }

    public void start() throws Exception {
        JSONArray inbounds = config.optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject in = inbounds.getJSONObject(i);
            if ("tun".equals(in.optString("type"))) tunFd = platform.openTun(new Options(in, config.optJSONObject("dns")));
        }
        JSONObject route = config.optJSONObject("route");
        if (route != null && route.optBoolean("auto_detect_interface")) platform.startDefaultInterfaceMonitor(this);
    }

    /** Drops the connections it holds so they are made again on the new network (the stand-in holds none). */
    public void resetNetwork() {
    }

    public void close() {
        platform.closeDefaultInterfaceMonitor(this);
    }

    @Override
    public void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained) {
        defaultInterfaceName = interfaceName;
        defaultInterfaceIndex = interfaceIndex;
    }

    /** TUN options read from a tun inbound: address, route_address, route_exclude_address, packages. */
    static final class Options implements TunOptions {
        private final JSONObject in;
        private final JSONObject dns;

        Options(JSONObject in, JSONObject dns) { this.in = in; this.dns = dns; }

        private List<String> list(String key) {
            ArrayList<String> out = new ArrayList<String>();
            JSONArray a = in.optJSONArray(key);
            for (int i = 0; a != null && i < a.length(); i++) out.add(a.optString(i));
            return out;
        }

        private RoutePrefixIterator prefixes(String key, boolean v6) {
            final ArrayList<RoutePrefix> out = new ArrayList<RoutePrefix>();
            for (String s : list(key)) {
                if ((s.indexOf(':') >= 0) != v6) continue;
                int slash = s.indexOf('/');
                out.add(slash < 0 ? new RoutePrefix(s, v6 ? 128 : 32)
                        : new RoutePrefix(s.substring(0, slash), Integer.parseInt(s.substring(slash + 1))));
            }
            return new RoutePrefixIterator() {
                int i;
                public boolean hasNext() { return i < out.size(); }
                public RoutePrefix next() { return out.get(i++); }
            };
        }

        private StringIterator strings(String key) {
            final List<String> out = list(key);
            return new StringIterator() {
                int i;
                public boolean hasNext() { return i < out.size(); }
                public String next() { return out.get(i++); }
                public int len() { return out.size(); }
            };
        }

        public int getMTU() { return in.optInt("mtu", 9000); }
        public boolean getAutoRoute() { return in.optBoolean("auto_route"); }
        /**
         * Gives the server of the first entry in the config's dns section, or an empty string when
         * there is none; libbox instead derives this address from the tun inbound's own IPv4
         * address.
         */
        public StringBox getDNSServerAddress() {
            JSONArray servers = dns == null ? null : dns.optJSONArray("servers");
            JSONObject first = servers == null ? null : servers.optJSONObject(0);
            return new StringBox(first == null ? "" : first.optString("server", ""));
        }
        public RoutePrefixIterator getInet4Address() { return prefixes("address", false); }
        public RoutePrefixIterator getInet6Address() { return prefixes("address", true); }
        public RoutePrefixIterator getInet4RouteAddress() { return prefixes("route_address", false); }
        public RoutePrefixIterator getInet6RouteAddress() { return prefixes("route_address", true); }
        public RoutePrefixIterator getInet4RouteExcludeAddress() { return prefixes("route_exclude_address", false); }
        public RoutePrefixIterator getInet6RouteExcludeAddress() { return prefixes("route_exclude_address", true); }
        /**
         * Repeats route_address as it stands, so the range is empty when the inbound lists none
         * and route_exclude_address is never taken out; libbox builds this range from the
         * auto-route defaults and subtracts the excluded prefixes.
         */
        public RoutePrefixIterator getInet4RouteRange() { return prefixes("route_address", false); }
        public RoutePrefixIterator getInet6RouteRange() { return prefixes("route_address", true); }
        public StringIterator getIncludePackage() { return strings("include_package"); }
        public StringIterator getExcludePackage() { return strings("exclude_package"); }
    }
}
