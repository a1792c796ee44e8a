// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class TransitionData {
    public TransitionData(Object p0, Object p1, Object p2, Object p3, Object p4, int p5) {
    }
}
