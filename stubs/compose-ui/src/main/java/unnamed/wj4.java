// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class wj4 {
    public long b() {
        throw new UnsupportedOperationException();
    }

    public <T> T d(Object p0) {
        throw new UnsupportedOperationException();
    }

    public static wj4 e(Object p0, long p1, long p2, Object p3, Object p4, long p5, int p6, long p7, int p8) {
        throw new UnsupportedOperationException();
    }
}
