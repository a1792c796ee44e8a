// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** A clickable: where it sends its interactions, and the press it shows, of either kind. */
public class InteractionOwner {
    public Object primaryValue;
    public Object secondaryValue;

    public ActionRunner getEvents() {
        throw new UnsupportedOperationException();
    }
}
