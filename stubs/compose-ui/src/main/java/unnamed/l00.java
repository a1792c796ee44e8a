// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class l00 {
    public static <T> T d(Object p0, long p1, Object p2, long p3, long p4, float p5, Object p6, Object p7, int p8) {
        throw new UnsupportedOperationException();
    }
}
