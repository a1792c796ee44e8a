// Stand-in for the Compose runtime/UI: compile-only placeholder for a runtime piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class k8 {
    public static <T> T e(Object p0, Object p1, Object p2, int p3) {
        throw new UnsupportedOperationException();
    }
}
