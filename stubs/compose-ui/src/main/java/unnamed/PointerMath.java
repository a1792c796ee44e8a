// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class PointerMath {
    public static long positionOf(NodeEvent p0) {
        throw new UnsupportedOperationException();
    }

    public static boolean containsPosition(BaseTask p0, long p1) {
        throw new UnsupportedOperationException();
    }

    public static void deliverEvent(BaseTask p0, NodeEvent p1) {
        throw new UnsupportedOperationException();
    }
}
