// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** A node that takes pointer input: its events (K) and their cancel (I0). */
public interface PointerInputNode {
    void I0();

    void K(PointerEvent event, PointerPass pass, long bounds);
}
