// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ValueState {
    public ContextMenuData getValue() {
        throw new UnsupportedOperationException();
    }
}
