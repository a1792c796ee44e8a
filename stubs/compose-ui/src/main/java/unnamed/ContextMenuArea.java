// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ContextMenuArea {
    public static <T> T show(Object p0, Object p1, Object p2, int p3) {
        throw new UnsupportedOperationException();
    }
}
