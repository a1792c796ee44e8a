// Stand-in for the Compose runtime/UI: placeholder for a material3 piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class UiHelpers {
    public static <T> T dropdown(Object p0, Object p1, Object p2, Object p3, boolean p4, Object p5, int p6, int p7) {
        throw new UnsupportedOperationException();
    }
}
