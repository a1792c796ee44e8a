// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class MenuItems {
    public static <T> T addStandardItems(Object p0, Object p1, boolean p2, Object p3, long p4) {
        throw new UnsupportedOperationException();
    }
}
