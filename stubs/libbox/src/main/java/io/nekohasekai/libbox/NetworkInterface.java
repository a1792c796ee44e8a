/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public final class NetworkInterface {
    public String name;
    public int index, mtu, type, flags;
    public boolean metered;
    public StringIterator addresses, dnsServer;

    public void setName(String v) { name = v; }
    public void setIndex(int v) { index = v; }
    public void setMTU(int v) { mtu = v; }
    public void setAddresses(StringIterator v) { addresses = v; }
    public void setDNSServer(StringIterator v) { dnsServer = v; }
    public void setType(int v) { type = v; }
    public void setFlags(int v) { flags = v; }
    public void setMetered(boolean v) { metered = v; }
}
