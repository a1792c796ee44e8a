// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class oj {
    public static <T> T c(Object p0, Object p1, Object p2, Object p3, int p4, boolean p5, int p6, int p7, Object p8, Object p9, int p10, int p11) {
        throw new UnsupportedOperationException();
    }

    public static <T> T d(Object p0, Object p1, Object p2, int p3, boolean p4, int p5, int p6, Object p7, int p8, int p9) {
        throw new UnsupportedOperationException();
    }
}
