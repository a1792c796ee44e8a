/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public final class ConnectionOwner {
    public int userId;
    public String userName;
    public StringIterator androidPackageNames;

    public void setUserId(int v) { userId = v; }
    public void setUserName(String v) { userName = v; }
    public void setAndroidPackageNames(StringIterator v) { androidPackageNames = v; }
}
