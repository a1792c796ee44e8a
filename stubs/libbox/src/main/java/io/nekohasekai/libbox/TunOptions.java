/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public interface TunOptions {
    int getMTU();
    boolean getAutoRoute();
    StringBox getDNSServerAddress();
    RoutePrefixIterator getInet4Address();
    RoutePrefixIterator getInet6Address();
    RoutePrefixIterator getInet4RouteAddress();
    RoutePrefixIterator getInet6RouteAddress();
    RoutePrefixIterator getInet4RouteExcludeAddress();
    RoutePrefixIterator getInet6RouteExcludeAddress();
    RoutePrefixIterator getInet4RouteRange();
    RoutePrefixIterator getInet6RouteRange();
    StringIterator getIncludePackage();
    StringIterator getExcludePackage();
}
