// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** The end of a hover interaction. */
public class HoverExit {
    public HoverExit(HoverEnter enter) {
        throw new UnsupportedOperationException();
    }
}
