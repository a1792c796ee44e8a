// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** A lazy list's scroll in progress, by item index: where the items are, and the scroll itself. */
public class LazyScrollScope {
    public LazyScrollScope(ScrollReceiver scroll, LazyListState state, int flags) {
        throw new UnsupportedOperationException();
    }

    public int lastVisibleIndex() {
        throw new UnsupportedOperationException();
    }

    public void snapToIndex(int index) {
        throw new UnsupportedOperationException();
    }

    /** The distance in pixels from the first item shown to the item at the index. */
    public float distanceTo(int index) {
        throw new UnsupportedOperationException();
    }

    public float scrollBy(float pixels) {
        throw new UnsupportedOperationException();
    }
}
