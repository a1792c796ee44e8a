// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class FontCache {
    public Object pendingPlugins;
    public Object plugins;

    public FontCache(Object p0, Object p1) {
    }

    public void install(Object p0) {
        throw new UnsupportedOperationException();
    }
}
