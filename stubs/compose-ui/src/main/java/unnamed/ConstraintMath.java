// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ConstraintMath {
    public static long constrain(long p0, long p1) {
        throw new UnsupportedOperationException();
    }

    public static int constrainHeight(int p0, long p1) {
        throw new UnsupportedOperationException();
    }

    public static int constrainWidth(int p0, long p1) {
        throw new UnsupportedOperationException();
    }

    public static long create(int p0, int p1, int p2, int p3) {
        throw new UnsupportedOperationException();
    }
}
