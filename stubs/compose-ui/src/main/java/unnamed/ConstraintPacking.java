// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ConstraintPacking {
    public static boolean hasFixedHeight(long p0) {
        throw new UnsupportedOperationException();
    }

    public static boolean hasFixedWidth(long p0) {
        throw new UnsupportedOperationException();
    }

    public static int maxHeight(long p0) {
        throw new UnsupportedOperationException();
    }

    public static int maxWidth(long p0) {
        throw new UnsupportedOperationException();
    }

    public static int minHeight(long p0) {
        throw new UnsupportedOperationException();
    }

    public static int minWidth(long p0) {
        throw new UnsupportedOperationException();
    }
}
