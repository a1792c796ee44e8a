// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** A scroll's body, by kind. */
public class ScrollAction {
    public ScrollAction(int kind, Object continuation, int flags) {
        throw new UnsupportedOperationException();
    }
}
