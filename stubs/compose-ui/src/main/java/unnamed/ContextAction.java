// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ContextAction {
    public ContextAction(Object p0, Object p1, Object p2, int p3) {
    }

    public <T> T k(Object p0) {
        throw new UnsupportedOperationException();
    }
}
