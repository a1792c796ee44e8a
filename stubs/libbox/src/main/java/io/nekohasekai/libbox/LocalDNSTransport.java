/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public interface LocalDNSTransport {
}
