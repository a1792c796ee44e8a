// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ModifierState extends ElementNode {
    public ModifierState(Object p0, Object p1, boolean p2, boolean p3, Object p4, Object p5, Object p6) {
    }
    public void update(Object p0, Object p1, boolean p2, boolean p3, Object p4, Object p5, Object p6) {
        throw new UnsupportedOperationException();
    }
}
