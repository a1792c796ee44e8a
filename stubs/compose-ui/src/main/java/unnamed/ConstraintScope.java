// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ConstraintScope {
    public MeasureResult layout(int p0, int p1, Object p2, Object p3) {
        throw new UnsupportedOperationException();
    }

    public int roundToPx(float p0) {
        throw new UnsupportedOperationException();
    }
}
