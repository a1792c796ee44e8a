// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class PagerMath {
    public static <T> T iconRow(Object p0, Object p1, Object p2, Object p3, int p4) {
        throw new UnsupportedOperationException();
    }
    public static boolean isForward(Object p0, float p1) {
        throw new UnsupportedOperationException();
    }
    public static <T> T newDeferred() {
        throw new UnsupportedOperationException();
    }
    public static float offset(Object p0) {
        throw new UnsupportedOperationException();
    }
    public static Drawable overlayIcon() {
        throw new UnsupportedOperationException();
    }
}
