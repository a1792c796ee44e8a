/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public interface PlatformInterface {
    boolean underNetworkExtension();
    boolean usePlatformAutoDetectInterfaceControl();
    void autoDetectInterfaceControl(int fd);
    int openTun(TunOptions options);
    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener);
    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener);
    NetworkInterfaceIterator getInterfaces();
    boolean includeAllNetworks();
    LocalDNSTransport localDNSTransport();
    void clearDNSCache();
    void sendNotification(Notification notification);
    WIFIState readWIFIState();
    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress, int destinationPort);
    boolean useProcFS();
    StringIterator systemCertificates();
}
