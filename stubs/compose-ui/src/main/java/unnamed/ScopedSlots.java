// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ScopedSlots {
    public static <T> T renderScoped(Object p0, Object p1, Object p2, int p3) {
        throw new UnsupportedOperationException();
    }

    public static <T> T renderScopedGroup(Object p0, Object p1, Object p2, int p3) {
        throw new UnsupportedOperationException();
    }

    public static <T> T renderScopedItem(Object p0, Object p1, Object p2, int p3) {
        throw new UnsupportedOperationException();
    }
}
