// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class AxisVelocityTracker {
    public void a(long time, float value) {
        throw new UnsupportedOperationException();
    }
}
