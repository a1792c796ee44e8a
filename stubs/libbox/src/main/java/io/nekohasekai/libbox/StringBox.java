/* Stand-in for the proxy core binding io.nekohasekai.libbox (not served by any registry): only the members the app calls. */
package io.nekohasekai.libbox;

public final class StringBox {
    private final String value;

    public StringBox(String value) { this.value = value; }

    public String getValue() { return value; }
}
