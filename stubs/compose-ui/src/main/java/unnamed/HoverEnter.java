// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** A hover interaction that started. */
public class HoverEnter {
    public HoverEnter() {
        throw new UnsupportedOperationException();
    }
}
