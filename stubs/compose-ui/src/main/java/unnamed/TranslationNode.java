// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TranslationNode {
    public Properties properties;

    /** The node's semantics properties by key. */
    public static class Properties {
        public Object getOrNull(SettingKey key) {
            throw new UnsupportedOperationException();
        }
    }
}
