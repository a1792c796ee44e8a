// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class BoxSingleChildPlacement {
    public BoxSingleChildPlacement(Object p0, Object p1, Object p2, int p3, int p4, Object p5) {
    }
}
