// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class GeometryRect {
    public GeometryRect(float p0, float p1, float p2, float p3) {
    }
}
