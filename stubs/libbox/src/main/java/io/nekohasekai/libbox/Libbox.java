/*
 * Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): the entry
 * point that makes a core service from a JSON configuration and a PlatformInterface.
 */
package io.nekohasekai.libbox;

public final class Libbox {
    private Libbox() { }

    public static BoxService newService(String configContent, PlatformInterface platformInterface) throws Exception {
        return new BoxService(configContent, platformInterface);
    }
}
