// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class RectMath {
    public static RectEvent compute(long p0, long p1, long p2, long p3, Object p4, LayerType p5, float[] p6) {
        throw new UnsupportedOperationException();
    }
}
