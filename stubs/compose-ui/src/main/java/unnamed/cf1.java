// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** The end of a hover interaction. */
public class cf1 {
    public cf1(bf1 enter) {
        throw new UnsupportedOperationException();
    }
}
